package audio;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Music-volume and ringer reads, and the global actions (home, recents, power dialog). A Context
 * cannot perform a global action itself, so these go as local broadcasts to the accessibility
 * service, whose receiver calls performGlobalAction with the "action" extra.
 */
public final class VolumeHelper {

    /** Current STREAM_MUSIC level (0..15 on most devices). */
    public static int getVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setVolume(Context context, int volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /** True while the ringer is silent or vibrate-only. */
    public static boolean isSilentMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    public static void performHome(Context context) {
        sendGlobalAction(context, "HOME", AccessibilityService.GLOBAL_ACTION_HOME);
    }

    public static void performRecents(Context context) {
        sendGlobalAction(context, "RECENTS", AccessibilityService.GLOBAL_ACTION_RECENTS);
    }

    public static void performPowerDialog(Context context) {
        sendGlobalAction(context, "POWER_DIALOG", AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
    }

    private static void sendGlobalAction(Context context, String name, int action) {
        Intent intent = new Intent("com.calrinia.capture_control_center.GLOBAL_ACTION_" + name);
        intent.putExtra("action", action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
