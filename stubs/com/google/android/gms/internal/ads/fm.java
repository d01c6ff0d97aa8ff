// Stand-in for a bundled shrunk holder class; the font resolver builds it with a kind.
package com.google.android.gms.internal.ads;

public class fm {
    public final int kind;

    public fm(int kind) {
        this.kind = kind;
    }
}
