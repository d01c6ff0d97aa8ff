// Stand-in for androidx.fragment.app.BackStackRecord under its shrunk name: wraps a transaction of
// the served FragmentManager.
package androidx.fragment.app;

public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(p0_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** replace. */
    public a_2 j(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** commitInternal. */
    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
