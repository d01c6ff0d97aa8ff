// Stand-in for the screen-recording library's result receiver under its shrunk name: turns the
// service's reports into the recorder listener's calls.
package t6;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class d_2 extends ResultReceiver {
    public final f_2 recorder;

    public d_2(f_2 recorder, Handler handler) {
        super(handler);
        this.recorder = recorder;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String error = data.getString("errorReason");
        if (error != null) {
            if (recorder.m != null) {
                recorder.m.stopWatching();
            }
            int code = data.getInt("error");
            recorder.n.q(code > 0 ? code : 100, error);
            recorder.d.stopService(recorder.v);
        } else if (data.getString("onComplete") != null) {
            recorder.complete();
        } else if (data.getInt("onStart") != 0) {
            recorder.n.onRecordStart();
        }
    }
}
