// Stand-in for the ads-SDK load error.
package com.google.android.gms.internal.ads;

public class i5_2 extends Exception {
    public i5_2(String message) {
        super(message);
    }
}
