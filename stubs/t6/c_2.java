// Stand-in for the screen-recording library's folder watcher under its shrunk name. The library
// completes on the output file's CLOSE_WRITE; this stand-in's service reports completion itself
// through t6.d_2, so events are not acted on here.
package t6;

import android.os.FileObserver;

public final class c_2 extends FileObserver {
    public final f_2 recorder;

    public c_2(String path, f_2 recorder) {
        super(path);
        this.recorder = recorder;
    }

    @Override
    public void onEvent(int event, String path) {
    }
}
