// Stand-in for FragmentManager.PopBackStackState under its shrunk name: which back-stack entry to pop.
package androidx.fragment.app;

public final class n0_2 {
    public final String name;
    public final int id;

    public n0_2(p0_2 manager, String name, int id) {
        this.name = name;
        this.id = id;
    }
}
