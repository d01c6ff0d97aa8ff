// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter under its shrunk name: a is getItemCount.
package androidx.viewpager2.adapter;

import androidx.fragment.app.x_2;

public abstract class d_2 extends FragmentStateAdapter {

    public d_2(x_2 activity) {
        super(activity);
    }

    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }
}
