// Stand-in for Play services' TaskCompletionSource: the side that completes a task.
package w5;

public final class TaskCompletionSource {
    public final TaskState state = new TaskState();

    /** Fails the task unless it has already completed. */
    public void setException(Exception e) {
        synchronized (state.lock) {
            if (state.complete) {
                return;
            }
            state.complete = true;
            state.exception = e;
        }
        state.listenerQueue.flush(state);
    }
}
