// Stand-in for the ads SDK's adapter that hands a loaded native ad to the app's listener; no native ad
// loads in this build.
package com.google.android.gms.internal.ads;

public final class sh {
    public sh(int kind, Object listener) {
    }
}
