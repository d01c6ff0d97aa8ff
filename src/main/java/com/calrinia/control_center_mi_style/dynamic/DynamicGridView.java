package com.calrinia.control_center_mi_style.dynamic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridView;

import app.grid.listeners.ClickDispatcher;
import app.grid.listeners.PlacementHolder;
import app.grid.listeners.ReorderAnimatorListener;
import app.grid.listeners.StableIdSource;
import app.grid.listeners.ValueUpdateListener;
import app.grid.listeners.WobbleScrollListener;

import com.calrinia.control_center_mi_style.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid whose cells can be dragged to new places. A long press (DynamicGridLongClickListener)
 * turns on edit mode and lifts the pressed cell; in edit mode a touch lifts the cell under it. The
 * lifted cell follows the finger, and when its centre enters another cell the adapter
 * (StableIdSource) moves it there. Lifting the finger drops it and tells the drop listener.
 */
public class DynamicGridView extends GridView {
    /** Told when a dragged cell is dropped. */
    public interface OnDropListener {
        void onTilesReordered();
    }

    public boolean editMode;
    public boolean editModeEnabled = true;
    /** Cells wobble in edit mode. */
    public boolean animateInEditMode = true;
    /** The wobble is running. */
    public boolean wobbling;
    /** A cell is lifted. */
    public boolean dragging;
    /** The grid scrolls because the lifted cell is at its top or bottom edge. */
    public boolean dragScrolling;
    /** The finger was lifted while the grid still scrolled: the drop waits for the scroll to end. */
    public boolean waitingForScrollFinish;
    /** The dropped cell is flying to its place; the grid is disabled meanwhile. */
    public boolean reorderAnimating;
    public int scrollState;
    /** Offsets of the lifted cell's start from earlier moves, which reset the touch-down point. */
    public int totalOffsetX;
    public int totalOffsetY;
    public long draggedItemId = -1;
    public View draggedView;
    public OnItemClickListener userItemClickListener;
    public OnScrollListener userScrollListener;
    public OnDropListener dropListener;

    private final List<Long> neighborIds = new ArrayList<>();
    private final List<Animator> wobbleAnimators = new ArrayList<>();
    private BitmapDrawable hoverCell;
    private Rect hoverStart;
    private Rect hoverBounds;
    private int downX;
    private int downY;
    private int lastX;
    private int lastY;

    public DynamicGridView(Context context) {
        this(context, null);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemClickListener(new ClickDispatcher(this, 0));
        super.setOnScrollListener(new WobbleScrollListener(this));
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        userItemClickListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    public void setOnDropListener(OnDropListener listener) {
        dropListener = listener;
    }

    public void startEditAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (Boolean.TRUE != child.getTag(R.id.dgv_wobble_tag)) {
                if (i % 2 == 0) {
                    startWobble(child);
                } else {
                    startWobbleReverse(child);
                }
                child.setTag(R.id.dgv_wobble_tag, Boolean.TRUE);
            }
        }
        wobbling = true;
    }

    public void stopWobble(boolean resetRotation) {
        for (Animator animator : wobbleAnimators) {
            animator.cancel();
        }
        wobbleAnimators.clear();
        for (int i = 0; i < getChildCount(); i++) {
            if (resetRotation) {
                getChildAt(i).setRotation(0f);
            }
            getChildAt(i).setTag(R.id.dgv_wobble_tag, Boolean.FALSE);
        }
        wobbling = false;
    }

    public void startWobble(View view) {
        wobble(view, -2f, 2f);
    }

    public void startWobbleReverse(View view) {
        wobble(view, 2f, -2f);
    }

    private void wobble(View view, float from, float to) {
        view.setLayerType(LAYER_TYPE_SOFTWARE, null);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(180);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(new ReorderAnimatorListener(this, view, 0));
        animator.start();
        wobbleAnimators.add(animator);
    }

    /** Lifts the cell at position: a picture of it follows the finger while the cell is hidden. */
    public void startDragAtPosition(int position) {
        totalOffsetX = 0;
        totalOffsetY = 0;
        View cell = getChildAt(position - getFirstVisiblePosition());
        if (cell == null) {
            return;
        }
        draggedItemId = getAdapter().getItemId(position);
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        hoverCell = new BitmapDrawable(getResources(), bitmap);
        hoverStart = new Rect(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
        hoverBounds = new Rect(hoverStart);
        hoverCell.setBounds(hoverBounds);
        cell.setVisibility(INVISIBLE);
        dragging = true;
        updateNeighbors(draggedItemId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                if (editMode && isEnabled()) {
                    layoutChildren();
                    startDragAtPosition(pointToPosition(downX, downY));
                } else if (!isEnabled()) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                if (dragging) {
                    hoverBounds.offsetTo(hoverStart.left + lastX - downX + totalOffsetX, hoverStart.top + lastY - downY + totalOffsetY);
                    hoverCell.setBounds(hoverBounds);
                    invalidate();
                    checkCellSwitch();
                    handleDragScroll();
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dropped = hoverCell != null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    touchEventsEnded();
                } else {
                    touchEventsCancelled();
                }
                if (dropped && dropListener != null) {
                    dropListener.onTilesReordered();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hoverCell != null) {
            hoverCell.draw(canvas);
        }
    }

    /** Notes the ids of the visible cells other than the dragged one: the cells it can move to. */
    public void updateNeighbors(long itemId) {
        neighborIds.clear();
        for (int position = getFirstVisiblePosition(); position <= getLastVisiblePosition(); position++) {
            long id = getAdapter().getItemId(position);
            if (id != itemId) {
                neighborIds.add(id);
            }
        }
    }

    public View getViewForId(long itemId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getAdapter().getItemId(getFirstVisiblePosition() + i) == itemId) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Moves the dragged item to the neighbour cell under the lifted cell's centre, if any. */
    public void checkCellSwitch() {
        draggedView = getViewForId(draggedItemId);
        if (draggedView == null) {
            return;
        }
        for (long id : neighborIds) {
            View target = getViewForId(id);
            if (target != null && target.getLeft() <= hoverBounds.centerX() && hoverBounds.centerX() < target.getRight()
                    && target.getTop() <= hoverBounds.centerY() && hoverBounds.centerY() < target.getBottom()) {
                int from = getPositionForView(draggedView);
                int to = getPositionForView(target);
                ((StableIdSource) getAdapter()).reorderItems(from, to);
                // The touch-down point restarts here; the move so far joins the total offsets once
                // the grid is laid out again.
                new PlacementHolder(this, lastX - downX, lastY - downY).schedulePlacement(from, to);
                downX = lastX;
                downY = lastY;
                updateNeighbors(draggedItemId);
                return;
            }
        }
    }

    /** Slides the cells that shifted between from and to from their old places to their new ones. */
    public static void animateReorder(DynamicGridView grid, int from, int to) {
        int columns = grid.getNumColumns();
        int step = to > from ? 1 : -1;
        List<Animator> moves = new ArrayList<>();
        for (int position = from; position != to; position += step) {
            View view = grid.getViewForId(grid.getAdapter().getItemId(position));
            if (view != null) {
                int oldPosition = position + step;
                float dx = (oldPosition % columns - position % columns) * view.getWidth();
                float dy = (oldPosition / columns - position / columns) * view.getHeight();
                moves.add(ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("translationX", dx, 0f), PropertyValuesHolder.ofFloat("translationY", dy, 0f)));
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moves);
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }

    public static void updateEnabledState(DynamicGridView grid) {
        grid.setEnabled(!grid.reorderAnimating);
    }

    /** Scrolls the grid while the lifted cell is at its top or bottom edge and there is more to show. */
    public void handleDragScroll() {
        int offset = computeVerticalScrollOffset();
        boolean up = hoverBounds.top <= 0 && offset > 0;
        boolean down = hoverBounds.bottom >= getHeight() && offset + computeVerticalScrollExtent() < computeVerticalScrollRange();
        dragScrolling = up || down;
        if (dragScrolling) {
            int amount = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
            smoothScrollBy(up ? -amount : amount, 0);
        }
    }

    /** The drop: the lifted cell flies to the dragged item's place, then the drag is cleared. */
    public void touchEventsEnded() {
        View cell = getViewForId(draggedItemId);
        if (cell == null || !(dragging || waitingForScrollFinish)) {
            touchEventsCancelled();
            return;
        }
        dragging = false;
        dragScrolling = false;
        // While the grid still scrolls the cell's place is not known yet; the scroll listener
        // calls back when it stops.
        waitingForScrollFinish = scrollState != OnScrollListener.SCROLL_STATE_IDLE;
        if (waitingForScrollFinish) {
            return;
        }
        hoverBounds.offsetTo(cell.getLeft(), cell.getTop());
        ObjectAnimator flight = ObjectAnimator.ofObject(hoverCell, "bounds", new RectEvaluator(), new Rect(hoverCell.getBounds()), hoverBounds);
        flight.addUpdateListener(new ValueUpdateListener(0, this));
        flight.addListener(new ReorderAnimatorListener(this, cell, 1));
        flight.start();
    }

    private void touchEventsCancelled() {
        if (dragging) {
            finishReorderAnimation(getViewForId(draggedItemId));
        }
        dragging = false;
        dragScrolling = false;
    }

    /** Clears the drag: the dropped cell and all others are shown, and the wobble restarts or stops. */
    public void finishReorderAnimation(View droppedView) {
        neighborIds.clear();
        draggedItemId = -1;
        hoverCell = null;
        if (droppedView != null) {
            droppedView.setVisibility(VISIBLE);
        }
        if (animateInEditMode) {
            stopWobble(!editMode);
            if (editMode) {
                startEditAnimation();
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        invalidate();
    }
}
