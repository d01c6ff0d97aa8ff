// Stands for the pager adapter base the code names pager.PagerAdapter (outside code, not in any
// registry): androidx's PagerAdapter plus the public `observable` that page indicators register
// on.
package pager;

import android.database.DataSetObservable;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        observable.notifyChanged();
    }
}
