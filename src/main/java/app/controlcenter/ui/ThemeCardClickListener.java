/*
 * Serves two click roles, fixed by which constructor runs. The PositionActivity form sets kind 0
 * and opens a ColorPickerDialog seeded with the given color code. The ListVideoRecordFragment form
 * sets kind 1 and asks the fragment to show a delete dialog for path. The shared fields are read
 * back by casting host to the type that matches kind.
 */
package app.controlcenter.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.colorpicker.ColorPickerDialog;

import com.calrinia.control_center_mi_style.PositionActivity;
import com.calrinia.control_center_mi_style.recordscreen.ListVideoRecordFragment;

public final class ThemeCardClickListener implements View.OnClickListener {
    public final Object host;
    public final String path;
    public final FrameLayout container;

    public final int kind;

    /**
     * In this form, path holds a color code rather than a file path.
     */
    public ThemeCardClickListener(PositionActivity activity, String colorCode, CardView cardView) {
        this.kind = 0;
        this.host = activity;
        this.path = colorCode;
        this.container = cardView;
    }

    public ThemeCardClickListener(ListVideoRecordFragment fragment, FrameLayout layout, String path) {
        this.kind = 1;
        this.host = fragment;
        this.container = layout;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ColorPickerDialog dialog = new ColorPickerDialog((PositionActivity) host, path);
                dialog.listener = new androidx.appcompat.widget.n_2(22, this);
                dialog.show();
                return;
            default:
                // Any exception from showDeleteDialog is caught and dropped, so the click never
                // throws.
                try {
                    ((ListVideoRecordFragment) host).showDeleteDialog(container, this.path);
                } catch (Exception ignored) {

                }
                return;
        }
    }
}
