/*
 * Checks the j_2 future: j completes it with a value, k with an exception, l makes it follow
 * another future, and cancel reaches whatever it follows.
 */
package c3;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class j_2Test {
    @Test
    public void setRunsListenersOnceAndKeepsNull() throws Exception {
        j_2 future = new j_2();
        List<String> heard = new ArrayList<>();
        future.d(() -> heard.add("done"), i_2.INSTANCE);
        // Null is a valid result; a second completion is refused, and the listener ran once.
        assertTrue(future.j(null));
        assertFalse(future.j("late"));
        assertNull(future.get());
        assertEquals(List.of("done"), heard);
    }

    @Test
    public void failureIsThrownFromGet() throws Exception {
        j_2 future = new j_2();
        IllegalStateException boom = new IllegalStateException();
        assertTrue(future.k(boom));
        try {
            future.get();
            fail();
        } catch (ExecutionException e) {
            // get wraps the stored failure in ExecutionException, with the same instance as its
            // cause.
            assertSame(boom, e.getCause());
        }
    }

    @Test
    public void chainedFutureBlocksUntilSourceCompletes() throws Exception {
        j_2 source = new j_2();
        j_2 chained = new j_2();
        assertTrue(chained.l(source));
        assertFalse(chained.isDone());
        // Completing the source on another thread releases the blocked get within the five second
        // wait.
        new Thread(() -> source.j("value")).start();
        assertEquals("value", chained.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void cancelReachesTheSource() throws Exception {
        j_2 source = new j_2();
        j_2 chained = new j_2();
        chained.l(source);
        assertTrue(chained.cancel(false));
        assertTrue(source.isCancelled());
        try {
            chained.get();
            fail();
        } catch (CancellationException expected) {
        }
        // A cancelled future cancels whatever it is later told to follow.
        j_2 other = new j_2();
        // l returns false when the future is already cancelled.
        assertFalse(chained.l(other));
        assertTrue(other.isCancelled());
    }
}
