// Stand-in for the Kotlin runtime's generateSequence: seed, next(seed), ... lazily, up to the first null.
package sequences;

import function.UnaryFunction;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceFactory {
    public static Iterable<Object> generate(Object seed, UnaryFunction next) {
        return () -> new Iterator<Object>() {
            private Object item = seed;

            @Override
            public boolean hasNext() {
                return item != null;
            }

            @Override
            public Object next() {
                if (item == null) {
                    throw new NoSuchElementException();
                }
                Object current = item;
                // Kotlin calls next only when the following element is requested; here, at once.
                item = next.apply(current);
                return current;
            }
        };
    }
}
