/*
 * Shows the screen-record settings and switches between a quick mode, with a definition choice and
 * an audio toggle, and a custom mode that hosts a preference list. The chosen mode is kept as
 * mode_setting_record (1 for quick, 2 for custom) in the control_center preferences. Those
 * preferences are held in the static ControlCenterPrefs.preferences, which each method creates if
 * it is still null. onCreateView wires the listeners, restores the saved states, puts
 * MainPreferenceFragment in the custom container and then calls showQuickSettings or
 * showCustomSettings. MainPreferenceFragment inflates pref_main into its screen and then passes
 * the saved default-preference values to each preference.
 */
package com.calrinia.control_center_mi_style.recordscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.calrinia.control_center_mi_style.R;

import app.controlcenter.ui.RadioCheckListener;

import app.recordscreen.ui.RecordSwitchListener;

import app.loader.ControlCenterPrefs;

import prefs.ItemClickListener;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;

public class SettingFragment extends Fragment {

    /**
     * The two mode switches act as a single choice: each show method checks one and unchecks the
     * other.
     */
    public Switch quickSettingSwitch;
    public Switch customSettingSwitch;
    public Switch recordAudioSwitch;


    /**
     * Hosts the child preference fragment and is visible only in custom mode. The definition and
     * audio layouts below are visible only in quick mode.
     */
    public LinearLayout customSettingLayout;
    public LinearLayout definitionLayout ;
    public LinearLayout audioQuickLayout ;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewSetting    =  inflater.inflate(R.layout.hd_capture_setting,container,false);
        // Khởi tạo switch
        quickSettingSwitch= viewSetting.findViewById(R.id.btn_quick_setting);
        customSettingSwitch= viewSetting.findViewById(R.id.btn_custom_setting);

        // Each switch listener gets this fragment and its own number: 0 for quick, 1 for custom, 2
        // for audio.
        quickSettingSwitch.setOnCheckedChangeListener(new RecordSwitchListener(this,0));
        customSettingSwitch.setOnCheckedChangeListener(new RecordSwitchListener(this,1));
        RadioGroup radioGroup = viewSetting.findViewById(R.id.radioGroup);
        // The group listener is attached before the saved state is restored, so the setChecked
        // calls below also reach it.
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(1, viewSetting,this));

        RadioButton radioOption1 = viewSetting.findViewById(R.id.radioOption1);
        RadioButton radioOption2 = viewSetting.findViewById(R.id.radioOption2);

        // Kiểm tra trạng thái được lưu trước đó
        Context context2 = getActivity();
        // Opened lazily in private mode and stored statically, so later reads here and elsewhere
        // reuse the same instance.
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = context2.getSharedPreferences("control_center", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor2 = ControlCenterPrefs.preferences.edit();
        // A true value selects the second option. A false or missing value selects the first. Both
        // buttons are set each time so exactly one is checked.
        boolean isHDEnabled = ControlCenterPrefs.preferences.getBoolean("hd_record", false);
        if (isHDEnabled) {
            radioOption1.setChecked(false);
            radioOption2.setChecked(true);
        } else {
            radioOption1.setChecked(true);
            radioOption2.setChecked(false);

        }

        recordAudioSwitch = viewSetting.findViewById(R.id.check_record_audio_quick);
        // Kiểm tra trạng thái đã lưu trước đó
        Context contextaudio_quick = getActivity();
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = contextaudio_quick.getSharedPreferences("control_center", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
        boolean isAudioOn = ControlCenterPrefs.preferences.getBoolean("audio_quick_record", true); // Mặc định là true
        if (isAudioOn) {
            recordAudioSwitch.setChecked(true);
        } else {
            recordAudioSwitch.setChecked(false);
        }
        // Attached only after the switch is restored, so restoring the saved value does not reach
        // this listener.
        recordAudioSwitch.setOnCheckedChangeListener(new RecordSwitchListener(this, 2));


        definitionLayout = viewSetting.findViewById(R.id.layout_difinition);
        audioQuickLayout = viewSetting.findViewById(R.id.layout_audio_quick);

        customSettingLayout = viewSetting.findViewById(R.id.layout_custom_setting);
        FragmentManager fragmentManager = getChildFragmentManager();
        // With a null name and flags 0, this pops only the top entry of the child back stack, if
        // any, and the pop is queued rather than run at once.
        fragmentManager.popBackStack(null, 0);

        // Khởi tạo và thêm MainPreferenceFragment
        MainPreferenceFragment mainPreferenceFragment = new MainPreferenceFragment();
        FragmentManager fragmentManager2 = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
        // replace removes any fragment already in the container, such as one restored from saved
        // state, so only one copy is shown.
        fragmentTransaction.replace(R.id.layout_custom_setting, mainPreferenceFragment, "MainPreferenceFragment");
        // commit is asynchronous, so the preference fragment is created after onCreateView has
        // returned.
        fragmentTransaction.commit();


        // Kiểm tra trạng thái đã lưu
            Context viewSetting_context = getContext();
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = viewSetting_context.getSharedPreferences("control_center", Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor3 = ControlCenterPrefs.preferences.edit();
            // Any stored value other than 1 leads to custom mode.
            int savedMode = ControlCenterPrefs.preferences.getInt("mode_setting_record", 1); // Mặc định là 1 (Quick Settings)


            if (savedMode == 1) {
                // Both paths also write the mode back and set the mode switches. Their listeners
                // are already attached, so a switch that changes state here reaches
                // RecordSwitchListener.
                showQuickSettings();
            } else {
                showCustomSettings();
            }
       return viewSetting;
    }

    /**
     * apply writes to disk in the background. Any exception, such as a null view field when this
     * is called before onCreateView has bound the views, is caught and the remaining steps are
     * skipped.
     */
    public final void showQuickSettings() {
        try {
            Context viewSetting_context = getContext();
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = viewSetting_context.getSharedPreferences("control_center", Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
            editor.putInt("mode_setting_record", 1);
            editor.apply();

            quickSettingSwitch.setChecked(true);
            customSettingSwitch.setChecked(false);

            customSettingLayout.setVisibility(View.GONE);
            definitionLayout.setClickable(true);
            definitionLayout.setAlpha(1.0f);
            definitionLayout.setVisibility(View.VISIBLE);
            audioQuickLayout.setClickable(true);
            audioQuickLayout.setAlpha(1f);
            audioQuickLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Mirrors showQuickSettings with mode 2: it dims, disables and hides the quick-mode layouts
     * and shows the custom container.
     */
    public final void showCustomSettings() {
        try {
            Context viewSetting_context = getContext();
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = viewSetting_context.getSharedPreferences("control_center", Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
            editor.putInt("mode_setting_record", 2);
            editor.apply();

            quickSettingSwitch.setChecked(false);
            customSettingSwitch.setChecked(true);

            definitionLayout.setClickable(false);
            definitionLayout.setAlpha(0.3f);
            definitionLayout.setVisibility(View.GONE);
            audioQuickLayout.setClickable(false);
            audioQuickLayout.setAlpha(0.3f);
            audioQuickLayout.setVisibility(View.GONE);
            customSettingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }


    /**
     * Holds the list preferences found in pref_main and stores itself in each one it finds.
     */
    public static class MainPreferenceFragment extends PreferenceFragmentCompat implements ItemClickListener {
        public ListPreference videoResolutionPref;
        public ListPreference audioSourcePref;
        public ListPreference videoEncoderPref;
        public ListPreference videoFpsPref;
        public ListPreference videoBitratePref;
        public ListPreference outputFormatPref;
        public SwitchPreference recordAudioPref;

        @Override
        public final void a0() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PreferenceManager preferenceManager = this.g0;
            if (preferenceManager == null) {
                // Fails fast when the preference manager has not been set, so super.onCreate must
                // run first.
                throw new RuntimeException("This should be called after super.onCreate.");
            }

            Context context = requireContext();
            PreferenceScreen currentScreen = this.g0.screen; // Get the current PreferenceScreen
            // While noCommit is true, edits made during inflation collect in the manager's editor,
            // which is applied once afterwards before the flag is cleared.
            preferenceManager.noCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.pref_main);
            PreferenceGroup newScreen;
            try {
                // The parser is closed in the finally block even when inflation throws.
                newScreen = inflater.inflate(parser, currentScreen);
            } finally {
                parser.close();
            }
            ((PreferenceScreen) newScreen).l(preferenceManager);

            SharedPreferences.Editor editor = preferenceManager.editor;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.noCommit = false;
            boolean result = true;
            PreferenceScreen preferenceScreen = preferenceManager.screen;
            // The manager's screen is replaced only when the inflated screen is a different
            // object. Otherwise result becomes false and the steps below are skipped.
            if (newScreen != preferenceScreen) {
                if (preferenceScreen != null) {
                    preferenceScreen.p();
                }
                preferenceManager.screen = (PreferenceScreen) newScreen;
            } else {
                result = false;
            }
            // After a replacement a flag is set. If the second flag is also set, message 1 is sent
            // unless one is already queued, so repeated replacements post at most one message.
            if (result) {
               i0 = true;
                if (j0) {
                    Handler handler = this.l0;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
                // Each preference is found by its key string resource. A key that is not found
                // leaves the field null and skips storing this fragment.
                recordAudioPref = (SwitchPreference) Z(getString(R.string.key_record_audio));
                audioSourcePref = (ListPreference) Z(getString(R.string.key_audio_source));
                if (audioSourcePref != null) {
                    audioSourcePref.o = this;
                }
                videoEncoderPref = (ListPreference) Z(getString(R.string.key_video_encoder));
                if (videoEncoderPref != null) {
                    videoEncoderPref.o = this;
                }
                videoResolutionPref = (ListPreference) Z(getString(R.string.key_video_resolution));
                if (videoResolutionPref != null) {
                    videoResolutionPref.o = this;
                }
                videoFpsPref = (ListPreference) Z(getString(R.string.key_video_fps));
                if (videoFpsPref != null) {
                    videoFpsPref.o = this;
                }
                videoBitratePref = (ListPreference) Z(getString(R.string.key_video_bitrate));
                if (videoBitratePref != null) {
                    videoBitratePref.o =this;
                }
                outputFormatPref = (ListPreference) Z(getString(R.string.key_output_format));
                if (outputFormatPref != null) {
                    outputFormatPref.o = this;
                }
            // Without an activity no saved values are read, and the preferences keep whatever
            // inflation gave them.
            if (getActivity() == null) {
            } else {
                // Reads from the default shared preferences, not from control_center. List values
                // default to null and record audio defaults to true.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                final String resolution = prefs.getString("key_video_resolution", null);
                final boolean recordAudio = prefs.getBoolean("key_record_audio", true);
                final String audioSource = prefs.getString("key_audio_source", null);
                final String videoEncoder = prefs.getString("key_video_encoder", null);
                final String fps = prefs.getString("key_video_fps", null);
                final String videoBitrate = prefs.getString("key_video_bitrate", null);
                final String outputFormat = prefs.getString("key_output_format", null);

                recordAudioPref.z(recordAudio);

                if (audioSourcePref.z(audioSource) >= 0) {
                    // A stored value is mapped to its index and d0 at that index is passed to B.
                    // Without a stored value among the entries, the default-prefs string under the
                    // preference's key v is used, or "" when that is absent.
                    int index = audioSourcePref.z(audioSource);
                    audioSourcePref.B(audioSourcePref.d0[index]);
                } else {
                    audioSourcePref.B(PreferenceManager.getDefaultSharedPreferences(audioSourcePref.k).getString(audioSourcePref.v, ""));
                }

                // The encoder, resolution, fps, bitrate and output-format branches below repeat
                // the audio-source pattern, each with its own key.
                if (videoEncoderPref.z(videoEncoder) >= 0) {
                    int index = videoEncoderPref.z(videoEncoder);
                    videoEncoderPref.B(videoEncoderPref.d0[index]);
                } else {
                    videoEncoderPref.B(PreferenceManager.getDefaultSharedPreferences(videoEncoderPref.k).getString(videoEncoderPref.v, ""));
                }

                if (videoResolutionPref.z(resolution) >= 0) {
                    int index = videoResolutionPref.z(resolution);
                    videoResolutionPref.B(videoResolutionPref.d0[index]);
                } else {
                    videoResolutionPref.B(PreferenceManager.getDefaultSharedPreferences(videoResolutionPref.k).getString(videoResolutionPref.v, ""));
                }

                if (videoFpsPref.z(fps) >= 0) {
                    int index = videoFpsPref.z(fps);
                    videoFpsPref.B(videoFpsPref.d0[index]);
                } else {
                    videoFpsPref.B(PreferenceManager.getDefaultSharedPreferences(videoFpsPref.k).getString(videoFpsPref.v, ""));
                }
                if (videoBitratePref.z(videoBitrate) >= 0) {
                    int index = videoBitratePref.z(videoBitrate);
                    videoBitratePref.B(videoBitratePref.d0[index]);
                } else {
                    videoBitratePref.B(PreferenceManager.getDefaultSharedPreferences(videoBitratePref.k).getString(videoBitratePref.v, ""));
                }

                if (outputFormatPref.z(outputFormat) >= 0) {
                    int index = outputFormatPref.z(outputFormat);
                    outputFormatPref.B(outputFormatPref.d0[index]);
                } else {
                    outputFormatPref.B(PreferenceManager.getDefaultSharedPreferences(outputFormatPref.k).getString(outputFormatPref.v, ""));
                }
            }

        }
    }
}
