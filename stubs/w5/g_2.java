package w5;

/** Stand-in for Play services' TaskCompletionSource (no members are called). */
public class g_2 {
}
