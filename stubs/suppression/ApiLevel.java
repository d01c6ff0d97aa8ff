// Stand-in for the Kotlin runtime's SDK-version probe: Build.VERSION.SDK_INT read reflectively, or null
// when not on Android.
package suppression;

final class ApiLevel {
    static final Integer version;

    static {
        Integer level = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer && (Integer) value > 0) {
                level = (Integer) value;
            }
        } catch (Throwable e) {
            // Not on Android.
        }
        version = level;
    }
}
