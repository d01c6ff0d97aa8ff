// Stands for the pager adapter base the code names pager.PagerAdapter (outside code, not in any
// registry): androidx's PagerAdapter plus the public `observable` that page indicators register
// on, and the two-argument destroyItem its subclasses override.
package pager;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        observable.notifyChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(container, object);
    }

    public abstract void destroyItem(ViewGroup container, Object object);
}
