// Stand-in for the coroutine library's context key: identifies an element of an ExecutionContext.
package execution;

public interface ContextKey {
}
