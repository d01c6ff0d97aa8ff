// Stand-in for Material's bottom-sheet insets settings: the behavior and whether it takes gesture insets.
package i3;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class i0_2 {
    public final BottomSheetBehavior l;
    public final boolean k;

    public i0_2(BottomSheetBehavior behavior, boolean useGestureInsets) {
        this.l = behavior;
        this.k = useGestureInsets;
    }
}
