// Stand-in for a bundled shrunk record of four ints (start/top/end/bottom, or enter/exit/popEnter/popExit).
package androidx.recyclerview.widget;

public class m0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
