// Stand-in for Material's BottomSheetBehavior: only the members this code touches, that is the
// sheet background, the system-window inset flags and values, and the peek-height update.
package com.google.android.material.bottomsheet;

import n6.BottomSheetDrawable;

public class BottomSheetBehavior {
    /** Sheet background. */
    public BottomSheetDrawable h;
    /** Bottom gesture inset. */
    public int l;
    /** Pad bottom, left, right with the system-window insets. */
    public boolean n, o, p;
    /** Take left, right, top margins from the system-window insets. */
    public boolean r, s, t;
    /** Bottom and top system-window insets. */
    public int u, v;
    public int peekHeight;
    public int collapsedPeekHeight;

    /** Recomputes the collapsed peek height: above the gesture inset, or raised by the bottom inset. */
    public void L() {
        collapsedPeekHeight = !n && l > 0 ? Math.max(peekHeight, l) : peekHeight + u;
    }
}
