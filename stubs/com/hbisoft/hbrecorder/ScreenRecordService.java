// Stand-in for the screen-recording library's service. The screen capture itself (the media
// projection, its virtual display and the encoder) is a device part that is not rebuilt: started
// with the recorder's intent, this creates the output file, shows the ongoing notification with its
// stop action and reports start, completion and errors to the intent's "listener".
package com.hbisoft.hbrecorder;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenRecordService extends Service {
    public static final String ACTION_STOP = "com.hbisoft.hbrecorder.STOP";
    /** The listener of the recording under way; completion is reported only for a started one. */
    public ResultReceiver receiver;
    public File output;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_STOP.equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }
        ResultReceiver listener = intent.getParcelableExtra("listener");
        String name = intent.getStringExtra("fileName");
        if (name == null) {
            name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
        }
        Bundle report = new Bundle();
        try {
            output = new File(intent.getStringExtra("path"), name + ".mp4");
            new FileOutputStream(output).close();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("recording", "Recording", NotificationManager.IMPORTANCE_LOW));
            String title = intent.getStringExtra("notificationTitle");
            String text = intent.getStringExtra("notificationDescription");
            PendingIntent stop = PendingIntent.getService(this, 0,
                    new Intent(this, ScreenRecordService.class).setAction(ACTION_STOP), PendingIntent.FLAG_IMMUTABLE);
            startForeground(101, new Notification.Builder(this, "recording")
                    .setSmallIcon(android.R.drawable.presence_video_online)
                    .setContentTitle(title != null ? title : "Recording your screen")
                    .setContentText(text != null ? text : "Drag down to stop the recording")
                    .addAction(new Notification.Action.Builder(null, "STOP RECORDING", stop).build())
                    .setOngoing(true).build());
            receiver = listener;
            report.putInt("onStart", 111);
        } catch (Exception e) {
            report.putString("errorReason", Log.getStackTraceString(e));
        }
        listener.send(Activity.RESULT_OK, report);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            Bundle report = new Bundle();
            report.putString("onComplete", "Recording finished");
            receiver.send(Activity.RESULT_OK, report);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
