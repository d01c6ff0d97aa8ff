/*
 * Exercises the tile-customisation screen: an installed app offered and added, the floor of eight
 * tiles and ceiling of twenty-four, and drag reordering. Each test builds the activity, idles the
 * main looper, and reads results from static lists on CustomControlCenterActivity and from
 * panelTiles, which has a bare FloatServiceCenterControl rebuild its tiles from what was saved.
 * Calling open() again rebuilds those statics, so a second open checks what was persisted rather
 * than what the first instance holds. Helpers tap the real cell views: the plus of an available
 * tile and the badge of the first shown tile.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.controlcenter.ui.AppItem;
import app.controlcenter.ui.ClickDispatcher;
import app.controlcenter.ui.DarkFeatureItemHolder;
import app.controlcenter.ui.FeatureItemHolder;
import app.loader.ControlCenterPrefs;

import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomControlCenterActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefsAndTasksInPlace() {
        // ControlCenterPrefs keeps its preferences in a static field, which survives between tests
        // in the same JVM; nulling it keeps one test from seeing the previous test's object.
        ControlCenterPrefs.preferences = null;
        // AsyncTask work then runs inline instead of on a thread pool, so idling the main looper
        // is enough for its results to be visible.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Creates, starts and resumes the activity, then idles so work it posted has run before the
     * test reads the statics.
     */
    private CustomControlCenterActivity open() {
        CustomControlCenterActivity activity = Robolectric.buildActivity(CustomControlCenterActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a package with a fixed label; apps installed before open() appear among the
     * available tiles, as the Notes check shows.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Taps the plus of the first available tile with this label. */
    private static void add(CustomControlCenterActivity activity, String label) {
        // setSelection scrolls the grid so the cell is laid out, and its child index is the
        // adapter position minus the first visible position, e.g. position 20 with 16 first
        // visible is child 4. A label not in the list gives -1 and the cell lookup fails.
        int position = CustomControlCenterActivity.availableApps.indexOf(find(CustomControlCenterActivity.availableApps, label));
        activity.allAppsGridView.setSelection(position);
        idle();
        View cell = activity.allAppsGridView.getChildAt(position - activity.allAppsGridView.getFirstVisiblePosition());
        ((DarkFeatureItemHolder) cell.getTag()).iconView.performClick();
        idle();
    }

    private static void removeFirst(CustomControlCenterActivity activity) {
        ((FeatureItemHolder) activity.dragListView.getChildAt(0).getTag()).badgeView.performClick();
        idle();
    }

    /** The tiles the panel builds from what was saved. */
    private static java.util.List<ClickDispatcher> panelTiles() {
        // The service instance is built but never created; loadTiles fills the static appItems
        // from the saved tiles, so the list reflects what the screen wrote.
        Robolectric.buildService(FloatServiceCenterControl.class).get().loadTiles();
        return FloatServiceCenterControl.appItems;
    }

    /**
     * Returns the first item with the label, or null, which tests use to prove a tile is absent.
     */
    private static AppItem find(java.util.List<AppItem> apps, String label) {
        for (AppItem app : apps) {
            if (app.label.equals(label)) {
                return app;
            }
        }
        return null;
    }

    private static void savePng(CustomControlCenterActivity activity, String name) throws Exception {
        // Writes a picture of the whole window under the given name through Panel.save.
        Panel.save(activity.getWindow().getDecorView(), name);
    }

    @Test
    public void anInstalledAppIsOfferedAddedSavedAndShownOnReopening() throws Exception {
        install("com.example.notes", "Notes");
        CustomControlCenterActivity activity = open();
        // A fresh install shows 14 tiles, and an installed app is offered with type 5 and its own
        // package name.
        assertEquals(14, CustomControlCenterActivity.shownApps.size());
        AppItem notes = find(CustomControlCenterActivity.availableApps, "Notes");
        assertEquals(5, notes.type);
        assertEquals("com.example.notes", notes.packageName);

        assertEquals(R.drawable.camera_mi, find(CustomControlCenterActivity.shownApps, "Camera").iconRes);
        // A cell that showed a control's icon, reused for the app, keeps no icon behind the app's.
        CustomControlCenterActivity.availableApps.add(0, CustomControlCenterActivity.shownApps.get(0));
        View cell = activity.availableAppsAdapter.getView(0, null, activity.allAppsGridView);
        activity.availableAppsAdapter.getView(CustomControlCenterActivity.availableApps.indexOf(notes), cell, activity.allAppsGridView);
        assertNull(((DarkFeatureItemHolder) cell.getTag()).iconView.getBackground());
        CustomControlCenterActivity.availableApps.remove(0);

        add(activity, "Notes");
        // Adding Notes saves a fifteenth tile at the end, index 14.
        assertEquals(15, panelTiles().size());
        // The same reuse check for the shown grid: a cell built for position 0 is rebound to the
        // Notes tile at 14.
        cell = activity.gridAdapter.getView(0, null, activity.dragListView);
        activity.gridAdapter.getView(14, cell, activity.dragListView);
        assertNull(((FeatureItemHolder) cell.getTag()).iconView.getBackground());
        ClickDispatcher tile = panelTiles().get(14);
        assertEquals(5, tile.type);
        assertEquals("com.example.notes", tile.packageName);
        // For an app tile the saved extra holds its label.
        assertEquals("Notes", tile.extra);
        savePng(activity, "custom_added");

        // Reopening rebuilds the lists: Notes stays last and is no longer offered.
        open();
        assertEquals(15, CustomControlCenterActivity.shownApps.size());
        assertEquals("Notes", CustomControlCenterActivity.shownApps.get(14).label);
        assertNull(find(CustomControlCenterActivity.availableApps, "Notes"));
    }

    @Test
    public void removingStopsAtEightTilesAndAddingAtTwentyFour() {
        // Eleven apps give more candidates than can fit, so the ceiling is reached.
        for (int i = 0; i < 11; i++) {
            install("com.example.app" + i, "App " + i);
        }
        CustomControlCenterActivity activity = open();
        // From 14 tiles, six removals reach 8 and the seventh is refused with the toast, leaving 8
        // saved under "number_app".
        for (int i = 0; i < 7; i++) {
            removeFirst(activity);
        }
        assertEquals("Min 8 features", ShadowToast.getTextOfLatestToast());
        assertEquals(8, CustomControlCenterActivity.shownApps.size());
        assertEquals(8, ControlCenterPrefs.preferences.getInt("number_app", -1));
        // Slots are read from 1: after the first six tiles go, Airplane holds slot 1, and Record,
        // one of those six, is offered again.
        assertEquals("Airplane", ControlCenterPrefs.getAppLabel(context, 1));
        assertNotNull(find(CustomControlCenterActivity.availableApps, "Record"));

        // Re-adding the six controls brings the count back to 14; ten apps then reach 24 and the
        // eleventh, App 10, is refused, so App 9 holds slot 24.
        for (String label : new String[] {"Record", "Camera", "Screenshot", "Flashlight", "Mute", "Bluetooth"}) {
            add(activity, label);
        }
        for (int i = 0; i < 11; i++) {
            add(activity, "App " + i);
        }
        assertEquals("Max is 24 features", ShadowToast.getTextOfLatestToast());
        assertEquals(24, CustomControlCenterActivity.shownApps.size());
        assertEquals(24, ControlCenterPrefs.preferences.getInt("number_app", -1));
        assertEquals("App 9", ControlCenterPrefs.getAppLabel(context, 24));
    }

    @Test
    public void aTileDraggedOntoItsNeighbourIsSavedInTheNewOrder() throws Exception {
        CustomControlCenterActivity activity = open();
        DynamicGridView grid = activity.dragListView;
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        // The touch goes down 10 px inside the first tile; idling past the long-press and tap
        // timeouts plus 50 ms lets the grid's long press fire and enter edit mode, before anything
        // is saved.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, first.getLeft() + 10, first.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50));
        assertTrue(grid.editMode);
        assertFalse(ControlCenterPrefs.preferences.contains("update_drag"));
        // The drag moves the cell's left edge to second.left + second.width/2 - first.width/2,
        // which puts its centre on the second tile's centre when both are equally wide; the +10
        // cancels the touch's offset inside the cell.
        int x = second.getLeft() + second.getWidth() / 2 - first.getWidth() / 2 + 10;
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_MOVE, x, first.getTop() + 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, x, first.getTop() + 10, 0));
        // A second of idle time lets the swap finish and be saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Record (type 17) and Camera (type 1) have changed places in the saved tiles, and
        // "update_drag" now exists.
        assertEquals(1, panelTiles().get(0).type);
        assertEquals(17, panelTiles().get(1).type);
        assertTrue(ControlCenterPrefs.preferences.contains("update_drag"));
        savePng(activity, "custom_dragged");

        // Reopening shows the saved order.
        open();
        assertEquals("Camera", CustomControlCenterActivity.shownApps.get(0).label);
        assertEquals("Record", CustomControlCenterActivity.shownApps.get(1).label);
    }
}
