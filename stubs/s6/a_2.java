// Stand-in for the bundled futures library's listenable future: a Future that runs listeners on completion.
package s6;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2 extends Future<Object> {
    /** Runs listener on executor once this future completes (at once if it already has). */
    void d(Runnable listener, Executor executor);
}
