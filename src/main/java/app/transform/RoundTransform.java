/*
 * Final subclass of d_2 whose constructor has an empty body and stores none of its three
 * arguments.
 */
package app.transform;

import com.bumptech.glide.d_2;

public final class RoundTransform
        extends d_2 {
    public RoundTransform(boolean paramBoolean, int paramInt1, int paramInt2) {
    }
}
