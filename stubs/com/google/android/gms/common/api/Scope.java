// Stand-in for Play services' sign-in Scope: the code calls its (version, uri) constructor, which the
// published class keeps package-private.
package com.google.android.gms.common.api;

public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }
}
