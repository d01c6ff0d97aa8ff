// Stand-in for AndroidX's OnApplyWindowInsetsListener.
package d1;

import android.view.View;

public interface t_2 {
    v1_2 c(View view, v1_2 insets);
}
