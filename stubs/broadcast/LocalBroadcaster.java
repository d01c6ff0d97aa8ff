// Stands for the in-process broadcast helper the code names broadcast.LocalBroadcaster (not in
// any registry); it hands every call on to androidx.localbroadcastmanager's LocalBroadcastManager.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcaster {
    private static LocalBroadcaster instance;
    private final LocalBroadcastManager manager;

    private LocalBroadcaster(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
