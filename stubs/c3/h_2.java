// Stand-in for the bundled futures library's abstract future (the base of the settable future c3.j_2):
// a value slot set once by compare-and-set, blocking get, cancel, and listeners run once on completion.
package c3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class h_2 implements s6.a_2 {
    /** null while pending, an e_2 while following another future, else the outcome. */
    volatile Object k;
    static final Atomic p = new Atomic();
    /** Stored for a null value, since a null slot means pending. */
    static final Object q = new Object();
    /** Listener and executor pairs; null once the listeners have run. */
    private List<Object[]> listeners = new ArrayList<>();

    static final class Atomic {
        private static final AtomicReferenceFieldUpdater<h_2, Object> SLOT =
                AtomicReferenceFieldUpdater.newUpdater(h_2.class, Object.class, "k");

        /** Compare-and-set on the future's slot. */
        boolean g(h_2 future, Object expect, Object update) {
            return SLOT.compareAndSet(future, expect, update);
        }
    }

    /** Completion: wakes the threads blocked in get, then runs each listener once. */
    static void b(h_2 future) {
        List<Object[]> run;
        synchronized (future) {
            future.notifyAll();
            run = future.listeners;
            future.listeners = null;
        }
        if (run != null) {
            for (Object[] listener : run) {
                ((Executor) listener[1]).execute((Runnable) listener[0]);
            }
        }
    }

    /** The slot value for a future that is done: its value (q for null), a b_2 failure or an a_2 cancel. */
    static Object g(s6.a_2 future) {
        if (future.isCancelled()) {
            return new a_2(false);
        }
        try {
            Object value = future.get();
            return value == null ? q : value;
        } catch (ExecutionException e) {
            return new b_2(e.getCause());
        } catch (CancellationException e) {
            return new a_2(false);
        } catch (Throwable t) {
            return new b_2(t);
        }
    }

    @Override
    public void d(Runnable listener, Executor executor) {
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object local = k;
        while (local == null || local instanceof e_2) {
            if (p.g(this, local, new a_2(mayInterruptIfRunning))) {
                b(this);
                // A future this one follows is cancelled with it.
                if (local instanceof e_2) {
                    ((e_2) local).b.cancel(mayInterruptIfRunning);
                }
                return true;
            }
            local = k;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return k instanceof a_2;
    }

    @Override
    public boolean isDone() {
        Object local = k;
        return local != null && !(local instanceof e_2);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return outcome(k);
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome(k);
    }

    private static Object outcome(Object value) throws ExecutionException {
        if (value instanceof a_2) {
            throw new CancellationException("Task was cancelled.");
        }
        if (value instanceof b_2) {
            throw new ExecutionException(((b_2) value).a);
        }
        return value == q ? null : value;
    }
}
