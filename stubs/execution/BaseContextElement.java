// Stand-in for the coroutine library's context element: a context of one element under its key.
package execution;

import java.util.Collection;
import java.util.Collections;

public abstract class BaseContextElement implements ExecutionContext {
    public final ContextKey key;

    public BaseContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public BaseContextElement get(ContextKey key) {
        return this.key == key ? this : null;
    }

    @Override
    public Collection<BaseContextElement> elements() {
        return Collections.singletonList(this);
    }
}
