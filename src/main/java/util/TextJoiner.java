package util;

/** String joins of the record list. */
public final class TextJoiner {

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
