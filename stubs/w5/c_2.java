package w5;

/** Stand-in for Play services' OnCompleteListener. */
public interface c_2 {
    void m(n_2 task);
}
