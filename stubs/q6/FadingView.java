// Stand-in for a Material helper that fades one view in and out.
package q6;

import android.view.View;

public class FadingView {
    public final View view;

    public FadingView(View view) {
        this.view = view;
    }
}
