package f5;

/** Stand-in for an ads-SDK callback run before a dialog is dismissed. */
public interface k_2 {
    void h();
}
