/*
 * Implements ItemCallback with an empty body; the constructor discards its mode argument.
 */
package app.controlcenter.ui;

import app.callbacks.ItemCallback;

public final class ModeCallback implements ItemCallback {

    public ModeCallback(int mode) {
    }
}
