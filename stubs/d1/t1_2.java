// Stand-in for AndroidX's WindowInsetsCompat implementation. Type masks match the platform's.
package d1;

import android.graphics.Insets;
import android.view.WindowInsets;

public class t1_2 {
    public final WindowInsets insets;

    public t1_2(WindowInsets insets) {
        this.insets = insets;
    }

    public w0.c_2 f(int typeMask) {
        Insets value = insets.getInsets(typeMask);
        return new w0.c_2(value.left, value.top, value.right, value.bottom);
    }
}
