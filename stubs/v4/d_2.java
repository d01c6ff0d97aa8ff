package v4;

/** Stand-in for an ads-SDK marker interface (no members are called). */
public interface d_2 {
}
