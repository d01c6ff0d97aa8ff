package q4;

/** Stand-in for an ads-SDK source of a description string. */
public interface h1_2 {
    String c();
}
