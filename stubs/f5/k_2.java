// Stand-in for an ads-SDK callback run before a dialog is dismissed.
package f5;

public interface k_2 {
    void h();
}
