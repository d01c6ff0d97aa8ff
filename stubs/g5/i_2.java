// Stand-in for a Play-services client: h() is the minimum services version it needs.
package g5;

public interface i_2 {
    int h();
}
