/*
 * Starts drag-and-drop editing on a long press in the activity's grid, but only when that grid has
 * edit mode enabled.
 */
package app.controlcenter.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calrinia.control_center_mi_style.CustomControlCenterActivity;
import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

public final class DynamicGridLongClickListener implements AdapterView.OnItemLongClickListener{

    public final CustomControlCenterActivity activity;

    public DynamicGridLongClickListener(CustomControlCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DynamicGridView dragListView = activity.dragListView;

        if (dragListView.editModeEnabled) {
            // Stops parent views from intercepting the following move events, so the drag keeps
            // tracking the finger.
            dragListView.requestDisallowInterceptTouchEvent(true);
            if (dragListView.animateInEditMode) {
                dragListView.startEditAnimation();
            }

            // -1 is AdapterView's invalid position; no drag starts then, yet edit mode is still
            // switched on.
            if (position != -1) {
                dragListView.startDragAtPosition(position);
            }

            dragListView.editMode = true;
        }
        // Consumes the long press in every case, even when editing is disabled, so no item click
        // follows it.
        return true;
    }
}
