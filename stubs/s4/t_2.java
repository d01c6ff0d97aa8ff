// Stand-in for an ads-SDK result callback.
package s4;

public interface t_2 {
    void a(Object result);
}
