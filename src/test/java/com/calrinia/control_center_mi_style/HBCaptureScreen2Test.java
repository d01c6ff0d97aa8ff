/*
 * Follows a screen recording from the panel's record tile: tapping the tile opens
 * HBCaptureScreen2, the start card asks for capture permission, and a granted result runs a
 * countdown before the activity finishes and starts ScreenRecordService. The record tile's icon
 * follows the service, red while it records and white after the notification's stop action ends
 * it. A refused permission leaves the screen open with its start label and starts no service. Each
 * test connects the panel first and destroys it afterwards, and uses the real CountDownTimer while
 * it runs.
 */
package com.calrinia.control_center_mi_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.hbisoft.hbrecorder.ScreenRecordService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.controlcenter.ui.ClickDispatcher;

@RunWith(RobolectricTestRunner.class)
public class HBCaptureScreen2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A standalone tile of type 17 labelled Record, whose icon is read back to follow the
     * recording state.
     */
    private final ClickDispatcher record = new ClickDispatcher(app, 17, null, "Record");
    private Panel panel;

    @Before
    public void setUp() {
        // The real timer, driven by the main looper's clock.
        System.setProperty("robolectric.useRealCountDownTimer", "true");
        // The record tile lives on the running service's panel.
        panel = new Panel().connect();
    }

    @After
    public void tearDown() {
        // Cleared so later tests in the same JVM get the default timer again.
        System.clearProperty("robolectric.useRealCountDownTimer");
        panel.destroy();
    }

    /** Taps the panel's record tile, opens the screen it asks for and taps the start card. */
    private HBCaptureScreen2 openAndStart() {
        // updateTile acts as the tap and starts the capture screen from the application, so the
        // intent is taken from the application's queue and used to build the activity.
        record.updateTile(new CardView(app), new ImageView(app));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HBCaptureScreen2.class.getName(), opened.getComponent().getClassName());
        HBCaptureScreen2 activity = Robolectric.buildActivity(HBCaptureScreen2.class, opened).setup().get();
        activity.findViewById(R.id.cardview_start_record).performClick();
        return activity;
    }

    @Test
    public void allowedCaptureCountsDownThenRecordsUntilStopped() {
        HBCaptureScreen2 activity = openAndStart();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The start card asks for capture with the activity's own request code.
        assertEquals(HBCaptureScreen2.CAPTURE_REQUEST, request.requestCode);

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent("projection"));
        TextView label = activity.findViewById(R.id.txt_mess_record);
        // After the grant, at 1.5 s the label reads "2s" and no service has started; by 3.1 s the
        // countdown is over and the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("2s", label.getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(activity.isFinishing());

        // The service is started only after the countdown; the test builds it by hand from that
        // intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), started.getComponent().getClassName());
        ServiceController<ScreenRecordService> service = Robolectric.buildService(ScreenRecordService.class, started)
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // While the service runs the tile shows the red icon, and a freshly opened capture screen
        // holds one child in its container.
        assertEquals(R.drawable.record_new_2_red, record.getIconResource(null));
        LinearLayout list = Robolectric.buildActivity(HBCaptureScreen2.class).setup().get().findViewById(R.id.layoutContain);
        assertEquals(1, list.getChildCount());

        // The notification's stop action stops the service; its end completes the recording.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // The first action's pending intent is unwrapped to its saved intent and delivered as a
        // second start command, which makes the service stop itself; destroying it then ends the
        // recording and the tile turns white again.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.record_new_2_white, record.getIconResource(null));
    }

    @Test
    public void refusedCaptureStartsNothing() {
        HBCaptureScreen2 activity = openAndStart();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with no data: even after 4 s, longer than the countdown, nothing
        // finishes or starts and the label reads "Start recording" again.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("Start recording", ((TextView) activity.findViewById(R.id.txt_mess_record)).getText().toString());
    }
}
