// Stand-in for the coroutine library's empty context.
package execution;

import java.util.Collection;
import java.util.Collections;

public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public BaseContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public Collection<BaseContextElement> elements() {
        return Collections.emptyList();
    }
}
