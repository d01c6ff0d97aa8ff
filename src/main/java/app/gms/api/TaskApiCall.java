/*
 * Runs a call on a ClientConnection and delivers its outcome through a TaskCompletionSource.
 * doExecute calls finish, which removes the connection's listener entry stored under the null key
 * and completes the task with false. Failures raised while doing so fail the same source with an
 * exception instead. The call reports itself as unsupported and lists no required features.
 */
package app.gms.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.tw;

import d5.RequiredFeature;
import e5.ApiException;
import w5.TaskCompletionSource;
import w5.TaskState;

public final class TaskApiCall extends ApiCallBase {
   public final TaskCompletionSource completionSource;

    @Override
    public final boolean isSupported(ClientConnection connection) {
        androidx.activity.result.d_2.discard(connection.listeners.get(null));
        return false;
    }

    @Override
    public final RequiredFeature[] getRequiredFeatures(ClientConnection connection) {
        androidx.activity.result.d_2.discard(connection.listeners.get(null));
        return null;
    }

    public final void finish(ClientConnection connection) {
        androidx.activity.result.d_2.discard(connection.listeners.remove(null));
        TaskCompletionSource source = this.completionSource;
        Boolean result = Boolean.FALSE;
        // Setting complete and result under the lock means a second or concurrent completion sees
        // the flag and returns early, so the first outcome wins and listeners are not flushed
        // again.
        TaskState state = source.state;
        // Completes the task with false unless it has already completed.
        synchronized(state.lock) {
            if(state.complete) {
                return;
            }

            state.complete = true;
            state.result = result;
        }

        // Listeners are flushed after the lock is released, so their callbacks never run while
        // state.lock is held.
        state.listenerQueue.flush(state);
    }

   public TaskApiCall(TaskCompletionSource completionSource) {
      super(4);
      this.completionSource = completionSource;
   }

   @Override
   public final void onAdditionalRegistration(tw registration, boolean flag) {
   }

   @Override
   public final void setRuntimeFailure(RuntimeException e) {
      this.completionSource.setException(e);
   }

   @Override
   public final void setStatusFailure(Status status) {
      // Wrapping the status in an ApiException lets the task fail with an exception that still
      // carries the status.
      ApiException exception = new ApiException(status);
      this.completionSource.setException(exception);
   }

   @Override
   public final void doExecute(ClientConnection connection) throws DeadObjectException {
      try {
         // Lets the compiler accept the remote exception handlers below.
         if (false) {
            throw (DeadObjectException) null;
         }
         this.finish(connection);
      } catch (DeadObjectException e) {
         // The failure is recorded on the task and then rethrown, so the caller also learns that
         // the remote object's process has died.
         this.setStatusFailure(toStatus(e));
         throw e;
      } catch (RemoteException e) {
         // Other remote failures only fail the task and are not propagated.
         this.setStatusFailure(toStatus(e));
      } catch (RuntimeException e) {
         // Runtime failures go to the task unwrapped, the same way setRuntimeFailure handles them.
         this.completionSource.setException(e);
      }
   }
}
