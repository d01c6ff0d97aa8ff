// Stand-in for an ads-SDK marker interface (no members are called).
package f6;

public interface h_2 {
}
