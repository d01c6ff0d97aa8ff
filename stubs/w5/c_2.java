// Stand-in for Play services' OnCompleteListener.
package w5;

public interface c_2 {
    void m(n_2 task);
}
