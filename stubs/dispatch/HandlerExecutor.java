// Stand-in for the coroutine library's Handler dispatcher: the Handler it posts to.
package dispatch;

import android.os.Handler;

public class HandlerExecutor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }
}
