/*
 * Tests the record screen's Settings tab under Robolectric. Clicks on its quick and custom options
 * must be written to shared preferences and must reach the recorder that a started recording
 * holds. Each test builds the activity and switches tabs by clicking the TabLayout strip. It
 * starts a recording by answering the activity's pending result request with RESULT_OK. The static
 * preferences cache in ControlCenterPrefs is cleared before each test.
 */
package com.calrinia.control_center_mi_style.recordscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calrinia.control_center_mi_style.HBCaptureScreen2;
import com.calrinia.control_center_mi_style.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.loader.ControlCenterPrefs;
import androidx.preference.PreferenceManager;
import t6.f_2;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The field is static, so without this reset a value from an earlier test would carry
        // over; the screen is expected to fill it again when it opens.
        ControlCenterPrefs.preferences = null;
    }

    /**
     * Clicks the tab at the given index in the strip, then idles the main looper so the work the
     * switch posts has run before the caller looks for that tab's views.
     */
    private static void showTab(HBCaptureScreen2 activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).strip.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the record screen on its Settings tab. */
    private HBCaptureScreen2 openSettings() {
        HBCaptureScreen2 activity = Robolectric.buildActivity(HBCaptureScreen2.class).setup().get();
        showTab(activity, 1);
        return activity;
    }

    /** Starts a recording from the Recordings tab; the recorder then holds the applied settings. */
    private static f_2 recordWith(HBCaptureScreen2 activity) {
        showTab(activity, 0);
        activity.findViewById(R.id.cardview_start_record).performClick();
        // The start button asks for an activity result; answering it with RESULT_OK and an empty
        // Intent lets the recording start, after which the static HBCaptureScreen2.recorder is
        // read.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        return HBCaptureScreen2.recorder;
    }

    @Test
    public void quickSettingsPersistAndReachTheRecorder() {
        HBCaptureScreen2 activity = openSettings();
        // radioOption2 is expected to store hd_record as true; the audio checkbox click must store
        // audio_quick_record as false, since the read's fallback of true would otherwise pass
        // unnoticed.
        activity.findViewById(R.id.radioOption2).performClick();
        activity.findViewById(R.id.check_record_audio_quick).performClick();
        assertTrue(ControlCenterPrefs.preferences.getBoolean("hd_record", false));
        assertFalse(ControlCenterPrefs.preferences.getBoolean("audio_quick_record", true));

        f_2 recorder = recordWith(activity);
        assertFalse(recorder.r);
        assertTrue(recorder.g);
        assertFalse(recorder.f);
    }

    @Test
    public void customSettingsPersistRestoreTheirSummariesAndReachTheRecorder() {
        HBCaptureScreen2 activity = openSettings();
        activity.findViewById(R.id.btn_custom_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The custom-setting button must store mode 2, which the fallback of 1 cannot fake, and it
        // must show the custom settings layout.
        assertEquals(2, ControlCenterPrefs.preferences.getInt("mode_setting_record", 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_custom_setting).getVisibility());

        LinearLayout rows = preferenceRows(activity);
        rows.getChildAt(0).performClick();
        // Rows 1..6: audio source, encoder, resolution, fps, bitrate, format; each takes its third entry.
        for (int i = 1; i <= 6; i++) {
            rows.getChildAt(i).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        }
        // Row 3 is resolution; its third entry is 854x480, and the summary must show that choice
        // at once.
        assertEquals("854x480", summary(rows, 3));

        f_2 recorder = recordWith(activity);
        assertTrue(recorder.r);
        assertFalse(recorder.f);
        assertEquals("CAMCODER", recorder.p);
        assertEquals("H263", recorder.q);
        assertEquals(854, recorder.a);
        assertEquals(480, recorder.b);
        assertEquals(25, recorder.s);
        assertEquals(4000000, recorder.t);
        assertEquals("THREE_GPP", recorder.u);

        // A newly built activity fills its rows from the stored values, so the bitrate row's
        // summary must read 4 Mbps again.
        assertEquals("4 Mbps", summary(preferenceRows(openSettings()), 5));
    }

    @Test
    public void aStoredResolutionNoLongerAmongTheEntriesStillOpensTheSettings() {
        // A resolution that is not among the entries is written straight into the default
        // preferences before the screen opens; opening must not fail, and the row shows the stored
        // string as its summary.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_video_resolution", "3840x2160").commit();
        assertEquals("3840x2160", summary(preferenceRows(openSettings()), 3));
    }

    private static LinearLayout preferenceRows(HBCaptureScreen2 activity) {
        // A ScrollView holds only one direct child, so the rows sit in that single LinearLayout,
        // one row per preference.
        ScrollView list = (ScrollView) ((ViewGroup) activity.findViewById(R.id.layout_custom_setting)).getChildAt(0);
        return (LinearLayout) list.getChildAt(0);
    }

    private static String summary(LinearLayout rows, int index) {
        // A row's first child groups its title and summary, and the summary is that group's second
        // child.
        ViewGroup text = (ViewGroup) ((ViewGroup) rows.getChildAt(index)).getChildAt(0);
        return ((TextView) text.getChildAt(1)).getText().toString();
    }
}
