// Stand-in for Play services' availability singleton.
package d5;

public class e_2 extends f_2 {
    public static final e_2 d = new e_2();
}
