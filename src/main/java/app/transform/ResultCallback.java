/*
 * Callback interface with a single method, onResult, which receives an AdError.
 */
package app.transform;

import app.ads.AdError;

public interface ResultCallback {
    void onResult(AdError adError);
}
