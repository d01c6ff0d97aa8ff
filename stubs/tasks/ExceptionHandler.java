// Stand-in for the coroutine library's exception handler element.
package tasks;

import execution.ExecutionContext;

public interface ExceptionHandler {
    void handleException(ExecutionContext context, Throwable exception);
}
