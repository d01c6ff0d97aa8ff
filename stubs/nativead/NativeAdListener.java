// Stand-in for the background screen's native-ad-loaded listener in the ads SDK's code; no native ad
// loads in this build, so it is never called.
package nativead;

import com.calrinia.control_center_mi_style.BackgroundActivity;

public final class NativeAdListener {
    public NativeAdListener(BackgroundActivity activity, int width, int height) {
    }
}
