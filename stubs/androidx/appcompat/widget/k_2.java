package androidx.appcompat.widget;

/** Stand-in for an obfuscated holder whose m is the callback run before its dialog closes (f5.k_2). */
public class k_2 {
    public final Object m;

    public k_2(Object m) {
        this.m = m;
    }
}
