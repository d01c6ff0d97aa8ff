// Stand-in for the coroutine library's scope: the context its tasks run in.
package tasks;

import execution.ExecutionContext;

public final class TaskScope {
    public final ExecutionContext context;

    public TaskScope(ExecutionContext context) {
        this.context = context;
    }
}
