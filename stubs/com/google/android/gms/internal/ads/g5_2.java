package com.google.android.gms.internal.ads;

/** Stand-in for the ads-SDK load-error listener. */
public interface g5_2 {
    void l(i5_2 error);
}
