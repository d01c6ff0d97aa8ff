package androidx.recyclerview.widget;

/** Stand-in for a four-int record (start, top, end, bottom padding). */
public class m0_2 {
    public int a, b, c, d;

    public m0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
