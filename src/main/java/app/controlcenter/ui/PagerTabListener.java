/*
 * Keeps a ViewPager2 in step with a tab selector: a() moves the pager to the chosen tab's position
 * d, and the other two callbacks do nothing.
 */
package app.controlcenter.ui;

import androidx.viewpager2.widget.ViewPager2;

import p6.d_2;
import p6.g_2;

public final class PagerTabListener implements d_2 {
    public final ViewPager2 pager;

    public PagerTabListener(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override
    public final void b() {

    }

    @Override
    public final void a(g_2 tab) {
        this.pager.setCurrentItem(tab.d);
    }

    @Override
    public final void c() {

    }
}
