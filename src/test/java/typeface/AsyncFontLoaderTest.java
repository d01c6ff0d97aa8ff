/*
 * Tests AsyncFontLoader's shared exception handler. Combined with an empty context and a task
 * handle, it forms a context of exactly two elements, and handling an exception there must not
 * throw. The constructor must reject a null cache with a NullPointerException whose message names
 * the parameter.
 */
package typeface;

import static org.junit.Assert.*;

import execution.EmptyContext;
import execution.ExecutionContext;
import image.BitmapPoolAdapter;
import tasks.TaskHandle;

import org.junit.Test;

public class AsyncFontLoaderTest {
    @Test
    public void exceptionHandlerJoinsTheScopeContext() {
        TaskHandle job = new TaskHandle(null);
        ExecutionContext context = com.bumptech.glide.c_2.plus(AsyncFontLoader.exceptionHandler, EmptyContext.INSTANCE).plus(job);
        assertSame(AsyncFontLoader.exceptionHandler, context.get(BitmapPoolAdapter.instance));
        assertSame(job, context.get(TaskHandle.KEY));
        assertEquals(2, context.elements().size());
        AsyncFontLoader.exceptionHandler.handleException(context, new RuntimeException());

        NullPointerException e = assertThrows(NullPointerException.class, () -> new AsyncFontLoader(null));
        assertTrue(e.getMessage().endsWith("parameter asyncTypefaceCache"));
    }
}
