/*
 * A keyed option with a default value and a KeyUpdater that feeds it into cache-key digests.
 * equals and hashCode use the key alone, so options sharing a key count as the same map entry.
 * keyBytes is filled lazily by Options.updateDigest and is volatile, so other threads see the
 * cached bytes.
 */
package image;

import android.text.TextUtils;

public final class Option {

  public final Object value;
  public final KeyUpdater updater;
  public final String key;
  public volatile byte[] keyBytes;

  public static final BitmapPoolAdapter noOpUpdater = new BitmapPoolAdapter();

  public Option(String key, Object value, KeyUpdater updater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  public static Option of(Object value, String key) {
    // Uses the no-op updater, so this option adds nothing to digests.
    return new Option(key, value, Option.noOpUpdater);
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }
}
