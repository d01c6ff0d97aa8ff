// Stand-in for the Play-services internal checks helper: null checks and null-safe equality.
package p7;

public final class ControlUtils {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }
}
