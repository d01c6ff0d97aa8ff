package s4;

/** Stand-in for an ads-SDK result callback. */
public interface t_2 {
    void a(Object result);
}
