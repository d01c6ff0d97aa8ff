/*
 * ApiOptions value with no fields of its own, so every instance is equal to every other and hashes
 * to one constant; EMPTY is a shared ready-made instance.
 */
package app.auth;

import java.util.Arrays;

import app.api.ApiOptions;
import p7.ControlUtils;

public final class EmptyOptions implements ApiOptions {
    public static final EmptyOptions EMPTY = new EmptyOptions();

    @Override
    public final int hashCode() {
        // Hashes a fixed array of false and null entries, so the value is identical for every
        // instance and agrees with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptyOptions)) return false;
        // The result depends only on what ControlUtils.areEqual returns for pairs of nulls, so it
        // is the same for every pair of EmptyOptions.
        return ControlUtils.areEqual(null, null) && ControlUtils.areEqual(null, null) && ControlUtils.areEqual(null, null) && ControlUtils.areEqual(null, null) && ControlUtils.areEqual(null, null);
    }
}
