// Stand-in for the coroutine library's scope factory.
package scope;

import execution.ExecutionContext;
import tasks.TaskHandle;
import tasks.TaskScope;

public final class ScopeFactory {
    /** A scope over context, given a job when the context has none. */
    public static TaskScope createScope(ExecutionContext context) {
        return new TaskScope(context.get(TaskHandle.KEY) != null ? context : context.plus(new TaskHandle(null)));
    }
}
