package com.google.android.gms.internal.ads;

public class kj1 {
    /** Rejects null for a parameter declared non-null, naming the calling method and the parameter. */
    public static void k(Object value, String name) {
        if (value == null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name);
        }
    }

    /** Null-safe equals. */
    public static boolean d(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
