// Stand-in for androidx.fragment.app.FragmentActivity under its shrunk name.
package androidx.fragment.app;

public class x_2 extends FragmentActivity {
}
