// Stand-in for Play services' task: completed once with a result or an exception; listeners run on completion.
package w5;

import java.util.function.Consumer;

public final class TaskState {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception exception;
    public final ListenerQueue listenerQueue = new ListenerQueue();

    /** Runs listener once the task completes (at once if it has). */
    public void addListener(Consumer<TaskState> listener) {
        listenerQueue.add(listener);
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }
}
