// Stand-in for androidx.fragment.app.FragmentManager under its shrunk name: wraps the served one.
package androidx.fragment.app;

public final class p0_2 {
    public final FragmentManager manager;

    public p0_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** enqueueAction of a back-stack pop: pops to the named or numbered entry, or the top one. */
    public void w(n0_2 pop, boolean allowStateLoss) {
        if (pop.id >= 0) {
            manager.popBackStack(pop.id, 0);
        } else {
            manager.popBackStack(pop.name, 0);
        }
    }
}
