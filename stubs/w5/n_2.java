package w5;

/** Stand-in for Play services' Task (no members are called). */
public class n_2 {
}
