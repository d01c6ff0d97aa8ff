// Stand-in for the coroutine library's context of several elements.
package execution;

import java.util.Collection;
import java.util.Map;

final class CombinedContext implements ExecutionContext {
    private final Map<ContextKey, BaseContextElement> elements;

    CombinedContext(Map<ContextKey, BaseContextElement> elements) {
        this.elements = elements;
    }

    @Override
    public BaseContextElement get(ContextKey key) {
        return elements.get(key);
    }

    @Override
    public Collection<BaseContextElement> elements() {
        return elements.values();
    }
}
