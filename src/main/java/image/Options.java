/*
 * Stores option values in a HashedArrayMap keyed by Option and turns them into cache-key input.
 * updateDigest walks entries in map order and lets each option's updater add its key bytes and
 * value. getValue falls back to the option's default when no value is set, and equality and hash
 * follow the map.
 */
package image;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final arraymap.HashedArrayMap values = new arraymap.HashedArrayMap();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Option option = (Option) values.keyAt(i);
            Object secondLevelValues = values.valueAt(i);
            KeyUpdater callback = option.updater;
            if (option.keyBytes == null) {
                // Encoded once with CacheKey.CHARSET and cached on the option for later digests.
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            callback.update(option.keyBytes, secondLevelValues, messageDigest);
        }
    }

    public Object getValue(Option option) {
        // containsKey is checked first, so a stored null is returned as null and not replaced by
        // the default.
        return values.containsKey(option) ? values.getOrDefault(option, null) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }


    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}
