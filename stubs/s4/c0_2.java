// Stand-in for the ads SDK's logger.
package s4;

import android.util.Log;

public final class c0_2 {
    private static final String TAG = "Ads";

    public static void j(String message) {
        Log.e(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
