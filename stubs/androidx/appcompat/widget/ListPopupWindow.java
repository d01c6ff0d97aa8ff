// Stand-in for AppCompat's ListPopupWindow, backed by the platform one: c() tells whether it is
// showing and m is its list while shown.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class ListPopupWindow extends android.widget.ListPopupWindow {
    public ListView m;

    public ListPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        m = getListView();
    }

    public boolean c() {
        return isShowing();
    }
}
