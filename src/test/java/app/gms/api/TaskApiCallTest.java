/*
 * Checks how a TaskApiCall completes its TaskCompletionSource when run against a ClientConnection:
 * a plain run sets false, runtime failures fail the task, and remote exceptions become
 * ApiException failures, with DeadObjectException also rethrown to the caller. It also checks
 * ApiKey and EmptyOptions equality. To make a run fail, the connection's listeners map is swapped
 * for one whose remove throws.
 */
package app.gms.api;

import static org.junit.Assert.*;

import android.os.DeadObjectException;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.auth.EmptyOptions;
import e5.ApiException;
import w5.TaskCompletionSource;

import org.junit.Test;

public class TaskApiCallTest {
    @Test
    public void completesWithFalseOnce() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        AtomicInteger heard = new AtomicInteger();
        source.state.addListener(state -> heard.incrementAndGet());
        TaskApiCall call = new TaskApiCall(source);
        ClientConnection connection = new ClientConnection();
        assertFalse(call.isSupported(connection));
        // Running twice and then reporting a failure leaves the first false result in place, and
        // the listener fires only once.
        call.doExecute(connection);
        call.doExecute(connection);
        call.setRuntimeFailure(new IllegalStateException());
        assertEquals(Boolean.FALSE, source.state.result);
        assertNull(source.state.exception);
        assertEquals(1, heard.get());
    }

    @Test
    public void runtimeFailureFailsTheTask() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        ClientConnection connection = new ClientConnection();
        // A null map makes the run throw NullPointerException, which fails the task instead of
        // escaping the call.
        connection.listeners = null;
        new TaskApiCall(source).doExecute(connection);
        assertTrue(source.state.exception instanceof NullPointerException);
    }

    @Test
    public void remoteExceptionsBecomeStatusFailures() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        new TaskApiCall(source).doExecute(throwingOnRemove(new RemoteException("gone")));
        Exception failure = source.state.exception;
        // A RemoteException fails the task with status code 19 and a message made of the
        // exception's simple class name, a colon and its message.
        assertEquals(19, ((ApiException) failure).status.getStatusCode());
        assertEquals("RemoteException: gone", ((ApiException) failure).status.getStatusMessage());

        TaskCompletionSource dead = new TaskCompletionSource();
        // DeadObjectException both fails the task and is thrown on to the caller.
        assertThrows(DeadObjectException.class,
                () -> new TaskApiCall(dead).doExecute(throwingOnRemove(new DeadObjectException())));
        assertTrue(dead.state.exception instanceof ApiException);
    }

    @Test
    public void equalKeysHaveEqualHashes() {
        androidx.activity.result.e_2 api = new androidx.activity.result.e_2();
        ApiKey key = new ApiKey(api, null, "tag");
        assertEquals(key, new ApiKey(api, null, "tag"));
        // Keys built from the same api, options and tag are equal and hash alike; a different tag
        // breaks equality.
        assertEquals(key.hashCode(), new ApiKey(api, null, "tag").hashCode());
        assertNotEquals(key, new ApiKey(api, null, "other"));
        assertEquals(new EmptyOptions(), EmptyOptions.EMPTY);
        assertEquals(new EmptyOptions().hashCode(), EmptyOptions.EMPTY.hashCode());
    }

    private static ClientConnection throwingOnRemove(Exception e) {
        ClientConnection connection = new ClientConnection();
        connection.listeners = new HashMap<Object, Object>() {
            @Override
            public Object remove(Object key) {
                return TaskApiCallTest.<RuntimeException>sneakyThrow(e);
            }
        };
        return connection;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Exception> Object sneakyThrow(Exception e) throws T {
        throw (T) e;
    }
}
