// Stand-in for the ads SDK's logger: writes to the Android log under "Ads".
package logging;

import android.util.Log;

public final class Logger {
    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logRemoteFailure(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
