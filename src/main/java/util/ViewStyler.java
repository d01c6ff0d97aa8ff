package util;

/** String joins of the record list. */
public final class ViewStyler {

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
