/*
 * Callbacks for a connection being established or suspended, with an integer cause.
 */
package app.gms.api;

public interface ConnectionCallbacks {
   void onConnected();

   void onConnectionSuspended(int cause);
}
