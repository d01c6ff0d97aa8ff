// Stand-in for an ads-SDK marker interface (no members are called).
package v4;

public interface d_2 {
}
