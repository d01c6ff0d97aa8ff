// Stand-in for the ads-SDK load-error listener.
package com.google.android.gms.internal.ads;

public interface g5_2 {
    void l(i5_2 error);
}
