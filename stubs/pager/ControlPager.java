// Stands for the pager class the code names pager.ControlPager (outside code, not in any
// registry): a plain androidx ViewPager built in code.
package pager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class ControlPager extends ViewPager {
    public ControlPager(Context context) {
        super(context);
    }
}
