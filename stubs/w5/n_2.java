// Stand-in for Play services' Task (no members are called).
package w5;

public class n_2 {
}
