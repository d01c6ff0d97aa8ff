/*
 * Scroll listener for a DynamicGridView that keeps an in-progress drag consistent while the grid
 * scrolls and makes visible cells wobble during a drag. It then passes every callback on to the
 * grid's user scroll listener. onScroll compares the visible window with the one from the previous
 * call; when the window moved during a drag, it refreshes the dragged item's neighbours and checks
 * for a cell switch. onScrollStateChanged records the state on the grid before reacting to idle.
 */
package app.grid.listeners;

import android.view.View;
import android.widget.AbsListView;

import com.calrinia.control_center_mi_style.R;
import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

public final class WobbleScrollListener implements AbsListView.OnScrollListener {
    public int firstVisibleItem;
    public final DynamicGridView gridView;
    /**
     * -1 means no scroll has been seen yet; the first onScroll replaces it with the current value,
     * so that call reports no movement.
     */
    public int previousFirstVisibleItem;
    public int previousVisibleItemCount;
    public int visibleItemCount;

    public WobbleScrollListener(DynamicGridView gridView) {
        this.gridView = gridView;
        this.previousFirstVisibleItem = -1;
        this.previousVisibleItemCount = -1;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        this.firstVisibleItem = firstVisible;
        this.visibleItemCount = visibleCount;
        int previous = this.previousFirstVisibleItem;
        if(previous == -1) {
            previous = this.firstVisibleItem;
        }

        this.previousFirstVisibleItem = previous;
        previous = this.previousVisibleItemCount;
        if(previous == -1) {
            previous = this.visibleItemCount;
        }

        this.previousVisibleItemCount = previous;
        DynamicGridView grid;
        // Shifts of the first and of the last visible position are checked separately: scrolling
        // from first 4, count 8 (end 12) to first 5, count 8 (end 13) meets both, so neighbours
        // are refreshed twice.
        if(firstVisible != this.previousFirstVisibleItem) {
            grid = this.gridView;
            if(grid.dragging && grid.draggedItemId != -1L) {
                grid = this.gridView;
                grid.updateNeighbors(grid.draggedItemId);
                this.gridView.checkCellSwitch();
            }
        }

        int lastVisible = this.firstVisibleItem + this.visibleItemCount;
        int previousFirst = this.previousFirstVisibleItem;
        int previousCount = this.previousVisibleItemCount;
        if(lastVisible != previousFirst + previousCount && this.gridView.dragging) {
            grid = this.gridView;
            if(grid.draggedItemId != -1L) {
                grid = this.gridView;
                grid.updateNeighbors(grid.draggedItemId);
                this.gridView.checkCellSwitch();
            }
        }

        // Saved only after both comparisons, so each call is measured against the previous
        // callback's window.
        this.previousFirstVisibleItem = this.firstVisibleItem;
        this.previousVisibleItemCount = this.visibleItemCount;
        if(this.gridView.animateInEditMode) {
            // Wobble visible cells while an item is dragged, reset their rotation otherwise.
            for(int i = 0; i < visibleCount; ++i) {
                View child = this.gridView.getChildAt(i);
                if(child != null) {
                    Boolean wobbling;
                    // The tag marks cells that are already wobbling, so repeated scroll callbacks
                    // do not restart them. Even child indices among the visible cells use
                    // startWobble and odd ones startWobbleReverse, so neighbouring cells alternate
                    // direction.
                    if(this.gridView.draggedItemId != -1L && Boolean.TRUE != child.getTag(R.id.dgv_wobble_tag)) {
                        if(i % 2 == 0) {
                            this.gridView.startWobble(child);
                        } else {
                            this.gridView.startWobbleReverse(child);
                        }

                        wobbling = Boolean.TRUE;
                    } else if(this.gridView.draggedItemId != -1L || child.getRotation() == 0.0F) {
                        continue;
                    } else {
                        // Resetting rotation and tagging false lets the cell start wobbling again
                        // on the next drag.
                        child.setRotation(0.0F);
                        wobbling = Boolean.FALSE;
                    }

                    child.setTag(R.id.dgv_wobble_tag, wobbling);
                }
            }
        }

        if(this.gridView.userScrollListener != null) {
            this.gridView.userScrollListener.onScroll(view, firstVisible, visibleCount, totalCount);
        }

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        this.gridView.scrollState = scrollState;
        // Idle with visible items either continues drag scrolling or completes a touch end that
        // was waiting for the scroll to finish.
        if(this.visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE) {
            if(this.gridView.dragging && this.gridView.dragScrolling) {
                this.gridView.handleDragScroll();
            } else if(this.gridView.waitingForScrollFinish) {
                this.gridView.touchEventsEnded();
            }
        }

        // The user listener is called after the grid's own handling, for every state, including
        // when no items are visible.
        if(this.gridView.userScrollListener != null) {
            this.gridView.userScrollListener.onScrollStateChanged(view, scrollState);
        }

    }
}
