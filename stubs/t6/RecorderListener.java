// Stand-in for the screen-recording library's listener (HBRecorderListener): q is its error callback.
package t6;

public interface RecorderListener {
    void onRecordStart();

    void onRecordComplete();

    void q(int errorCode, String reason);
}
