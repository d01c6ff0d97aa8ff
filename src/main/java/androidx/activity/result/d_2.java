package androidx.activity.result;

public class d_2 {
    /**
     * The cast of a looked-up listener entry to a type this app never creates: any entry other than
     * null fails it.
     */
    public static void z(Object entry) {
        if (entry != null) {
            throw new ClassCastException();
        }
    }
}
