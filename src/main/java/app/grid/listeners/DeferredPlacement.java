/*
 * One-shot pre-draw step that finishes a grid reorder after layout but before the next frame is
 * drawn. It unregisters itself first so it runs only once. It then shifts the grid's accumulated
 * offsets by the holder's deltas, starts the reorder animation for x and y, and moves the hidden
 * state from the old dragged view to the view now bound to the dragged item id.
 */
package app.grid.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

public final class DeferredPlacement implements ViewTreeObserver.OnPreDrawListener {
    public final PlacementHolder holder;
    public final int x;
    public final int y;

    public DeferredPlacement(PlacementHolder holder, int x, int y) {
        this.holder = holder;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean onPreDraw() {
        try {
            this.holder.gridView.getViewTreeObserver().removeOnPreDrawListener(this);
            holder.gridView.totalOffsetY = holder.gridView.totalOffsetY + this.holder.deltaY;
            holder.gridView.totalOffsetX = holder.gridView.totalOffsetX + this.holder.deltaX;
            DynamicGridView.animateReorder(this.holder.gridView, x, y);
            // The old view is shown again before the lookup, because after the reorder a different
            // view may hold the dragged item.
            holder.gridView.draggedView.setVisibility(View.VISIBLE);
            holder.gridView.draggedView = holder.gridView.getViewForId(holder.gridView.draggedItemId);
            holder.gridView.draggedView.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
        }

        // Exceptions are swallowed and true is returned, so the frame is always drawn.
        return true;
    }
}
