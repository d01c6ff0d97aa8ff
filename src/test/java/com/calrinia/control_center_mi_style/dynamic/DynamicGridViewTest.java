/*
 * Builds a two-column grid of four text cells in a Robolectric activity, drags the first cell onto
 * its right-hand neighbour with raw touch events, and checks the adapter's new order, that the
 * drop listener fired once, and that the grid is idle and enabled again after the looper has run
 * for a second.
 */
package com.calrinia.control_center_mi_style.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import app.controlcenter.ui.MultiHandler;
import app.grid.listeners.StableIdListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DynamicGridViewTest {
    @Test
    public void draggingACellOntoItsNeighbourReordersTheItemsAndReportsTheDrop() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        StableIdListAdapter adapter = new StableIdListAdapter(activity, Arrays.asList("a", "b", "c", "d")) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                TextView cell = new TextView(activity);
                cell.setText((String) getItem(position));
                // Fixed 100x100 cells in a 200-pixel-wide, two-column grid put "a" at x 0 to 99
                // and "b" at x 100 to 199 on the first row, which the touch coordinates below
                // depend on.
                cell.setLayoutParams(new AbsListView.LayoutParams(100, 100));
                return cell;
            }
        };
        DynamicGridView grid = new DynamicGridView(activity);
        grid.setNumColumns(2);
        grid.setAdapter(adapter);
        // A one-element array holds the count because a lambda can only capture effectively final
        // locals.
        int[] drops = {0};
        grid.setOnDropListener(new MultiHandler((DynamicGridView.OnDropListener) () -> drops[0]++, 0, "SS"));
        activity.setContentView(grid, new ViewGroup.LayoutParams(200, 400));
        // Runs the work queued on the paused main looper, such as layout, so the cells have
        // positions before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();

        // Edit mode is set on the field directly, and a plain down, move, up sequence is then
        // expected to drag.
        grid.editMode = true;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at (50, 50) is the centre of "a"; move and up at (150, 50) are the centre of
            // "b", so the two swap places.
            int x = action == MotionEvent.ACTION_DOWN ? 50 : 150;
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50, 0));
        }
        assertEquals(Arrays.asList("b", "a", "c", "d"), adapter.items);
        assertEquals(1, drops[0]);
        // Once the dropped cell has flown to its place the drag is over and the grid takes touches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(-1, grid.draggedItemId);
        assertTrue(grid.isEnabled());
    }
}
