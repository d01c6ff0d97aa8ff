// Stand-in for an obfuscated holder whose m is the callback run before its dialog closes (f5.k_2).
package androidx.appcompat.widget;

public class k_2 {
    public final Object m;

    public k_2(Object m) {
        this.m = m;
    }
}
