/*
 * Serves a fixed list of ready-made fragments to a ViewPager2, one page per list entry, in list
 * order.
 */
package app.controlcenter.ui;

import java.util.ArrayList;
import java.util.List;

public final class CardFragmentAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    /**
     * Kept as passed in, so later changes to the caller's list change the page count.
     */
    public final List fragments;

    public CardFragmentAdapter(androidx.fragment.app.FragmentActivity fragmentActivity, ArrayList fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        // Returns the stored instance itself, so every element must be a Fragment or the cast
        // throws.
        return (androidx.fragment.app.Fragment) fragments.get(position);
    }
}
