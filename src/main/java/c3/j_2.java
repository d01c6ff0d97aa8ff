/*
 * Sets the value held in field k of the parent h_2 at most once, through h_2.p.g with null as the
 * expected current value. j stores a plain result, k stores a b_2 failure, and l either copies a
 * finished future's result or installs an e_2 placeholder that waits on a pending one. Each method
 * returns true only for the call whose swap succeeds. A successful j or k then runs h_2.b on this
 * object.
 */
package c3;

import java.util.Objects;

public final class j_2 extends h_2 {
    public final boolean k(Throwable throwable) {
        b_2 failure = new b_2(Objects.requireNonNull(throwable));
        boolean swapped = h_2.p.g(this, null, failure);
        if (swapped) {
            h_2.b(this);
            return true;
        }
        return false;
    }

    public final boolean l(s6.a_2 future) {
        Objects.requireNonNull(future);
        Object localValue = this.k;
        if (localValue == null) {
            if (future.isDone()) {
                Object futureValue = h_2.g(future);
                boolean swapped = h_2.p.g(this, null, futureValue);
                if (swapped) {
                    h_2.b(this);
                    return true;
                }
                return false;
            }
            e_2 setFuture = new e_2(this, future);
            boolean swapped = h_2.p.g(this, null, setFuture);
            if (swapped) {
                try {
                    // If registering the placeholder on the future throws, the state is moved from
                    // that placeholder to a failure. b_2.b is used when building the failure
                    // itself throws.
                    future.d(setFuture, i_2.INSTANCE);
                }
                catch (Throwable throwable) {
                    b_2 failure;
                    try {
                        failure = new b_2(throwable);
                    }
                    catch (Throwable fallbackError) {
                        failure = b_2.b;
                    }
                    h_2.p.g(this, setFuture, failure);
                }
                return true;
            }
            // Another thread set the value first; re-read it
            localValue = this.k;
        }
        // Reached once this object already holds a value. If that value is an a_2, the incoming
        // future is cancelled with its flag a.
        if (localValue instanceof a_2) {
            future.cancel(((a_2) localValue).a);
        }
        return false;
    }

    public final boolean j(Object object) {
        Object stored = object;
        // null is replaced by h_2.q because null marks the unset state, which the swap expects to
        // find.
        if (object == null) {
            stored = h_2.q;
        }
        boolean swapped = h_2.p.g(this, null, stored);
        if (swapped) {
            h_2.b(this);
            return true;
        }
        return false;
    }
}
