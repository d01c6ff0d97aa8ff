package f4;

/** Stand-in for an ads-SDK marker interface (no members are called). */
public interface i_2 {
}
