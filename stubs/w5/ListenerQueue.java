// Stand-in for Play services' task listener queue: each queued listener runs once when flushed.
package w5;

import java.util.ArrayDeque;
import java.util.function.Consumer;

public final class ListenerQueue {
    private final ArrayDeque<Consumer<TaskState>> queue = new ArrayDeque<>();

    synchronized void add(Consumer<TaskState> listener) {
        queue.add(listener);
    }

    public void flush(TaskState state) {
        Consumer<TaskState> listener;
        while (true) {
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.accept(state);
        }
    }
}
