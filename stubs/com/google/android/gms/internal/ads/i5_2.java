package com.google.android.gms.internal.ads;

/** Stand-in for the ads-SDK load error. */
public class i5_2 extends Exception {
    public i5_2(String message) {
        super(message);
    }
}
