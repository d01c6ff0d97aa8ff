// Stand-in for an ads-SDK source of a description string.
package q4;

public interface h1_2 {
    String c();
}
