// Stand-in for the coroutine library's supervisor job: a context element under KEY, child of parent.
package tasks;

import execution.BaseContextElement;
import execution.ContextKey;

public final class TaskHandle extends BaseContextElement {
    public static final ContextKey KEY = new ContextKey() {};
    public final TaskHandle parent;

    public TaskHandle(TaskHandle parent) {
        super(KEY);
        this.parent = parent;
    }
}
