/*
 * A three-second countdown that shows the remaining seconds on the capture activity, then finishes
 * the activity's task and starts the screen-recording service. On finish it makes sure a
 * CaptureRecord folder exists under the app's external files directory, points the shared static
 * recorder at it, and starts a file watcher. It then packs the recorder's settings, plus the
 * result code and data intent given at construction, into the service intent. A failure while
 * starting is reported back through the recorder's callback as a stack trace.
 */
package app.controlcenter.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.calrinia.control_center_mi_style.HBCaptureScreen2;
import com.hbisoft.hbrecorder.ScreenRecordService;

import t6.c_2;
import t6.d_2;
import t6.f_2;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;

public final class RecordingCountdown extends CountDownTimer {

    public final HBCaptureScreen2 activity;
    public final Intent intent;
    public final int resultCode;

    public RecordingCountdown(HBCaptureScreen2 activity, Intent intent, int resultCode) {
        // 3000 ms in total, with a tick every 1000 ms.
        super(3000L, 1000L);
        this.activity = activity;
        this.intent = intent;
        this.resultCode = resultCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are truncated; e.g. 2980 ms left shows "2s".
        int seconds = (int) (millisUntilFinished / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        String time = String.format("%01d", seconds);
        TextView countdownText = activity.countdownText;
        // The label view may be null; the tick is then skipped without error.
        if (countdownText != null) {
            countdownText.setText(time + "s");
        }
    }

    @Override
    public void onFinish() {
        // The activity's task is finished first; afterwards only the application context and the
        // static recorder are used.
        activity.finishAffinity();
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()))
                .replace(" ", "");
        File folder = new File(activity.getApplicationContext().getExternalFilesDir(""), "CaptureRecord");
        // The mkdirs result only decides the log line; if creation fails, the same path is still
        // used.
        if (!folder.exists() && folder.mkdirs()) {
            Log.i("Folder ", "created");
        }
        // The static recorder is shared by every instance, so the last caller's path wins.
        HBCaptureScreen2.recorder.h = activity.getApplicationContext().getExternalFilesDir("") + "/CaptureRecord";
        f_2 recorder = HBCaptureScreen2.recorder;
        recorder.e = resultCode;
        Context context = recorder.d;
        try {
            // The watcher observes the parent of the output path, i.e. the external files
            // directory rather than CaptureRecord itself; with no path set it watches the public
            // Movies folder.
            if (recorder.h != null) {
                String parent = new File(recorder.h).getParent();
                recorder.m = new c_2(parent, recorder);
            } else {
                recorder.m = new c_2(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)),
                        recorder);
            }
            recorder.m.startWatching();
            (recorder.v = new Intent(context, ScreenRecordService.class)).putExtra("code", recorder.e);
            recorder.v.putExtra("data", intent);
            recorder.v.putExtra("audio", recorder.f);
            recorder.v.putExtra("width", recorder.a);
            recorder.v.putExtra("height", recorder.b);
            recorder.v.putExtra("density", recorder.c);
            recorder.v.putExtra("quality", recorder.g);
            recorder.v.putExtra("path", recorder.h);
            recorder.v.putExtra("fileName", (String) null);
            recorder.v.putExtra("orientation", 0);
            recorder.v.putExtra("audioBitrate", recorder.k);
            recorder.v.putExtra("audioSamplingRate", recorder.l);
            recorder.v.putExtra("notificationSmallBitmap", recorder.o);
            recorder.v.putExtra("notificationSmallVector", 0);
            recorder.v.putExtra("notificationTitle", recorder.i);
            recorder.v.putExtra("notificationDescription", recorder.j);
            recorder.v.putExtra("notificationButtonText", (String) null);
            recorder.v.putExtra("enableCustomSettings", recorder.r);
            recorder.v.putExtra("audioSource", recorder.p);
            recorder.v.putExtra("videoEncoder", recorder.q);
            recorder.v.putExtra("videoFrameRate", recorder.s);
            recorder.v.putExtra("videoBitrate", recorder.t);
            recorder.v.putExtra("outputFormat", recorder.u);
            // The Handler is tied to the current thread's looper, which is where the listener's
            // callbacks are delivered.
            recorder.v.putExtra("listener", new d_2(recorder, new Handler()));
            recorder.v.putExtra("maxFileSize", 0L);
            Iterator<ActivityManager.RunningServiceInfo> services = ((ActivityManager) context.getSystemService("activity"))
                    .getRunningServices(Integer.MAX_VALUE).iterator();
            while (services.hasNext()
                    && !services.next().service.getClassName().equals("com.hbisoft.hbrecorder.ScreenRecordService")) {}
            context.startService(recorder.v);
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            ((HBCaptureScreen2) recorder.n).q(0, stackTrace);
        }
    }
}
