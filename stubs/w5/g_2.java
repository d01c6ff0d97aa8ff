// Stand-in for Play services' TaskCompletionSource (no members are called).
package w5;

public class g_2 {
}
