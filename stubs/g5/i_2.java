package g5;

/** Stand-in for a Play-services client: h() is the minimum services version it needs. */
public interface i_2 {
    int h();
}
