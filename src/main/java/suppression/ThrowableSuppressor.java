/*
 * Attaches a suppressed exception to its cause. Throwable.addSuppressed is used unless
 * ApiLevel.version is known and below 19; only then does the call defer to the superclass. A null
 * version counts as new enough.
 */
package suppression;

import com.google.android.gms.internal.ads.kj1;

public class ThrowableSuppressor extends platform.SuppressionSupport {
    @Override // platform.SuppressionSupport
    public final void addSuppressed(Throwable cause, Throwable exception) {
        kj1.checkNotNullParameter(cause, "cause");
        kj1.checkNotNullParameter(exception, "exception");
        Integer apiLevel = ApiLevel.version;
        if (!(apiLevel != null && apiLevel.intValue() < 19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
