// Stand-in for Play services' internal checks helper (Objects-style null check and equality).
package p7;

public final class ControlUtils {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }
}
