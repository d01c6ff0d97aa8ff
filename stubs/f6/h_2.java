package f6;

/** Stand-in for an ads-SDK marker interface (no members are called). */
public interface h_2 {
}
