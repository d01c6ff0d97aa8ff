package w0;

/** Stand-in for AndroidX's Insets: left, top, right, bottom. */
public class c_2 {
    public final int a, b, c, d;

    public c_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
