// Stand-in for AndroidX's WindowInsetsCompat, over the platform WindowInsets.
package d1;

import android.view.WindowInsets;

public class v1_2 {
    public final t1_2 a;

    public v1_2(WindowInsets insets) {
        this.a = new t1_2(insets);
    }

    /** The system-window bottom inset. */
    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }
}
