// Stand-in for an ads-SDK marker interface (no members are called).
package f4;

public interface i_2 {
}
