// Stand-in for the screen-recording library's recorder (HBRecorder) under its shrunk name: the
// settings its recording service is started with (the caller builds the intent) and its listener.
package t6;

import android.content.Context;
import android.content.Intent;

public final class f_2 {
    /** Width and height; 0 lets the service choose. */
    public int a;
    public int b;
    /** Screen density (dpi). */
    public int c;
    public final Context d;
    /** The capture permission's result code. */
    public int e;
    /** Audio on. */
    public boolean f = true;
    /** HD video. */
    public boolean g = true;
    /** Output folder. */
    public String h;
    /** Notification title and description. */
    public String i;
    public String j;
    /** Audio bitrate and sampling rate; 0 lets the service choose. */
    public int k;
    public int l;
    public c_2 m;
    public final RecorderListener n;
    /** Notification icon (PNG bytes). */
    public byte[] o;
    /** Audio source, video encoder. */
    public String p = "MIC";
    public String q = "DEFAULT";
    /** Custom settings on. */
    public boolean r;
    /** Frame rate and video bitrate. */
    public int s = 30;
    public int t = 40000000;
    /** Output format. */
    public String u = "DEFAULT";
    /** The service intent. */
    public Intent v;

    public f_2(Context context, RecorderListener listener) {
        this.d = context.getApplicationContext();
        this.n = listener;
        this.c = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** The recording is finished: stops watching the folder and tells the listener. */
    public void complete() {
        if (m != null) {
            m.stopWatching();
        }
        n.onRecordComplete();
    }
}
