// Stand-in for the coroutine library's context: a set of elements, at most one per key.
package execution;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public interface ExecutionContext {
    /** The element under key, or null. */
    BaseContextElement get(ContextKey key);

    Collection<BaseContextElement> elements();

    /** This context with other's elements added; other's element wins where both have a key. */
    default ExecutionContext plus(ExecutionContext other) {
        Map<ContextKey, BaseContextElement> merged = new LinkedHashMap<>();
        for (BaseContextElement element : elements()) {
            merged.put(element.key, element);
        }
        for (BaseContextElement element : other.elements()) {
            merged.put(element.key, element);
        }
        if (merged.size() <= 1) {
            return merged.isEmpty() ? EmptyContext.INSTANCE : merged.values().iterator().next();
        }
        return new CombinedContext(merged);
    }
}
