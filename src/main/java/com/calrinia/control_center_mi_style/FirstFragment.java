/*
 * Pager adapter with one page per TileColor value, titled by the constant's name; positions 0 and
 * 1 inflate fragment_1 into the container, and later positions add no view and return null.
 */
package com.calrinia.control_center_mi_style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.controlcenter.ui.TileColor;

import androidx.viewpager.widget.PagerAdapter;

public class FirstFragment extends PagerAdapter {

  public Context context;

  /**
   * The context is needed for inflation; with the no-arg constructor it stays null and
   * LayoutInflater.from fails in instantiateItem.
   */
  public FirstFragment(Context context) {
    this.context = context;
  }

  public FirstFragment() {
  }

  @Override
  public final int getCount() {
    return TileColor.values().length;
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    // The page view itself serves as the key object returned by instantiateItem.
    return view == object;
  }

  @Override
  public final String getPageTitle(int position) {
    TileColor theme = TileColor.values()[position];
    return theme.name();
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    TileColor theme = TileColor.values()[position];
    LayoutInflater inflater = LayoutInflater.from(context);

    if (position == 0 || position == 1) {
      ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_1, container, false);
      container.addView(layout);
      return layout;
    } else {
      return null;
    }
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the view that instantiateItem added for this position.
    container.removeView((View) object);
  }
}
