// Stand-in for a bundled shrunk record of four ints (start/top/end/bottom padding, or
// enter/exit/popEnter/popExit anims).
package androidx.recyclerview.widget;

public class m0_2 {
    public int a, b, c, d;

    public m0_2() {
    }

    public m0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
