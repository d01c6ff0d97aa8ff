package base;

import android.view.View;
import android.widget.AdapterView;

import app.controlcenter.ui.ThemeGridAdapter;

import com.calrinia.control_center_mi_style.MainPhoneTheme;

/**
 * Theme grid taps (kind 2): the tapped theme becomes the screen's theme and is applied and stored,
 * then the grid redraws so the highlight moves to it.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final MainPhoneTheme activity;
    public final int kind;
    public final ThemeGridAdapter adapter;

    public GridItemClickListener(MainPhoneTheme activity, int kind, ThemeGridAdapter adapter) {
        this.activity = activity;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.themeIndex = position;
        activity.applyTheme();
        adapter.notifyDataSetChanged();
    }
}
