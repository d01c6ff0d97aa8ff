/*
 * Value object wrapping one font weight adjustment. Equality and hash depend only on that integer,
 * so two instances with the same adjustment act as the same map key. toString prints it under the
 * name AndroidFontResolveInterceptor.
 */
package typeface;

public final class FontWeightInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeightInterceptor)) {
            return false;
        }
        return this.fontWeightAdjustment == ((FontWeightInterceptor) other).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + this.fontWeightAdjustment + ")";
    }
}
