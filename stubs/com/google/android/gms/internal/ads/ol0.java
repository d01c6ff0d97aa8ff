// Stand-in for the menu's native-ad-loaded listener in the ads SDK's code; no native ad loads in this
// build, so it is never called.
package com.google.android.gms.internal.ads;

import com.calrinia.control_center_mi_style.MenuActivity;

public final class ol0 {
    public ol0(MenuActivity activity, int height, int kind) {
    }
}
