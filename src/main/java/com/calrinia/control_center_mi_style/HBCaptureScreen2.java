/*
 * Keeps the screen size and the recorder in static fields, reset on every onCreate, so other
 * classes read them through this class. Recording goes requestCapture, then onActivityResult, then
 * applySettings, then a RecordingCountdown given the grant's data. The recorder is built with this
 * activity as its listener, and its three callbacks all end in setRecording, which writes
 * "is_recording".
 */
package com.calrinia.control_center_mi_style;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.control_center_mi_style.recordscreen.ListVideoRecordFragment;
import com.calrinia.control_center_mi_style.recordscreen.SettingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.controlcenter.ui.CardFragmentAdapter;
import app.controlcenter.ui.PagerTabListener;
import app.controlcenter.ui.RecordingCountdown;
import app.loader.ControlCenterPrefs;
import androidx.preference.PreferenceManager;
import t6.RecorderListener;
import t6.f_2;

/**
 * The record screen: the recordings list and the recording settings as two tabs. The list's start
 * card asks for screen capture; once the user allows it, the saved settings go to the recorder and
 * the countdown starts. The recorder reports back here, and "is_recording" follows it.
 */
public class HBCaptureScreen2 extends FragmentActivity implements RecorderListener {
    /**
     * Lets onActivityResult tell the capture answer apart from any other result.
     */
    public static final int CAPTURE_REQUEST = 1001;
    /**
     * Read by the list fragment's dialogs to size themselves, so it must be set before those
     * fragments are created.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Replaced on each onCreate; applySettings writes its fields directly.
     */
    public static f_2 recorder;
    /**
     * Set by the start card's click handler just before requestCapture.
     */
    public TextView countdownText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ListVideoRecordFragment has no no-argument constructor, so saved fragments are not restored.
        super.onCreate(null);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        recorder = new f_2(this, this);
        setContentView(R.layout.activity_capture_screen);
        ViewPager2 pager = findViewById(R.id.pager);
        ArrayList<Fragment> pages = new ArrayList<>();
        // The list fragment receives this activity, which its click handlers use as
        // recordActivity.
        pages.add(new ListVideoRecordFragment(this));
        pages.add(new SettingFragment());
        pager.setAdapter(new CardFragmentAdapter(this, pages));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab("Recordings");
        tabs.addTab("Settings");
        // Tab taps move the pager through PagerTabListener, and the page callback below moves the
        // tab back, keeping the two in step both ways.
        tabs.listeners.add(new PagerTabListener(pager));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabs.selectTab(position);
            }
        });
    }

    /** Asks the user to allow screen capture; the answer comes to onActivityResult. */
    public void requestCapture() {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), CAPTURE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal, or any other request code, does nothing. Settings are applied before the
        // countdown starts so the recorder already holds them.
        if (requestCode == CAPTURE_REQUEST && resultCode == RESULT_OK) {
            applySettings();
            new RecordingCountdown(this, data, resultCode).start();
        }
    }

    /**
     * Quick mode (mode_setting_record 1) gives HD and audio; custom mode gives the preference
     * screen's values, keeping the recorder's own for any never chosen.
     */
    public void applySettings() {
        // The throwaway instance opens the static preferences handle if needed, so the next line
        // never reads null.
        new ControlCenterPrefs(this);
        SharedPreferences quick = ControlCenterPrefs.preferences;
        // A missing key counts as quick mode; only a stored value other than 1 selects custom
        // mode.
        if (quick.getInt("mode_setting_record", 1) == 1) {
            recorder.r = false;
            recorder.g = quick.getBoolean("hd_record", false);
            recorder.f = quick.getBoolean("audio_quick_record", true);
            return;
        }
        SharedPreferences custom = PreferenceManager.getDefaultSharedPreferences(this);
        recorder.r = true;
        recorder.f = custom.getBoolean("key_record_audio", true);
        // Passing the recorder's current value as the default leaves it unchanged when the user
        // never chose one.
        recorder.p = custom.getString("key_audio_source", recorder.p);
        recorder.q = custom.getString("key_video_encoder", recorder.q);
        recorder.u = custom.getString("key_output_format", recorder.u);
        String resolution = custom.getString("key_video_resolution", null);
        if (resolution != null) {
            // The entry must look like "1280x720", giving a = 1280 and b = 720.
            String[] size = resolution.split("x");
            recorder.a = Integer.parseInt(size[0]);
            recorder.b = Integer.parseInt(size[1]);
        }
        // Fps and bitrate are stored as strings, so the defaults are the current values turned
        // into strings and parsed back.
        recorder.s = Integer.parseInt(custom.getString("key_video_fps", String.valueOf(recorder.s)));
        recorder.t = Integer.parseInt(custom.getString("key_video_bitrate", String.valueOf(recorder.t)));
    }

    @Override
    public void onRecordStart() {
        setRecording(true);
    }

    @Override
    public void onRecordComplete() {
        setRecording(false);
    }

    /** The recorder's error callback. */
    @Override
    public void q(int errorCode, String reason) {
        // The error is logged and the recording flag cleared, as on a normal completion.
        Log.e("HBCaptureScreen2", errorCode + ": " + reason);
        setRecording(false);
    }

    public void setRecording(boolean recording) {
        // Opens the shared handle first in case no earlier call did.
        new ControlCenterPrefs(this);
        ControlCenterPrefs.preferences.edit().putBoolean("is_recording", recording).apply();
    }
}
