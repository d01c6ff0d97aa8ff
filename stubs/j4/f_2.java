// Stand-in for the ads SDK's AdSize: width and height in dp (-1 full width, -2 auto height).
package j4;

public class f_2 {
    public static final f_2 i_3 = new f_2(320, 50);
    public static final f_2 j = new f_2(468, 60);
    public static final f_2 k = new f_2(320, 100);
    public static final f_2 l = new f_2(728, 90);
    public static final f_2 m = new f_2(300, 250);
    public static final f_2 n = new f_2(160, 600);
    public static final f_2 o = new f_2(-1, -2);
    public static final f_2 p = new f_2(-3, -4);
    public static final f_2 r = new f_2(50, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
