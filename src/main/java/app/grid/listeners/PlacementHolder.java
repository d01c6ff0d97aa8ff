/*
 * Holds a grid and the x and y deltas for a placement, and defers the placement by registering a
 * DeferredPlacement with the given coordinates to run before the grid's next draw.
 */
package app.grid.listeners;

import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

public final class PlacementHolder {
    public final DynamicGridView gridView;
    public final int deltaX;
    public final int deltaY;

    public PlacementHolder(DynamicGridView gridView, int deltaX, int deltaY) {
        this.gridView = gridView;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    public final void schedulePlacement(int x, int y) {
        this.gridView.getViewTreeObserver().addOnPreDrawListener(new DeferredPlacement(this, x, y));
    }
}
