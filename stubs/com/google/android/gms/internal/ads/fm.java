// Stand-in for an ads-SDK value holder: keeps the one value it is built with.
package com.google.android.gms.internal.ads;

public class fm {
    public final Object value;

    public fm() {
        this(null);
    }

    public fm(Object value) {
        this.value = value;
    }
}
