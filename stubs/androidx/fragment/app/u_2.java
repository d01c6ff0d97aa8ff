// Stand-in for androidx.fragment.app.Fragment under its shrunk name: a thin class over the served
// Fragment that routes onCreate to A and onCreateView to B and names the calls the app makes.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class u_2 extends Fragment {

    /** onCreate. */
    public void A(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** onCreateView. */
    public View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        A(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return B(inflater, container, savedInstanceState);
    }

    /** getActivity. */
    public final FragmentActivity j() {
        return getActivity();
    }

    /** getContext. */
    public final Context l() {
        return getContext();
    }

    /** requireContext. */
    public final Context S() {
        return requireContext();
    }

    /** requireActivity. */
    public final FragmentActivity o() {
        return requireActivity();
    }

    /** getChildFragmentManager. */
    public final p0_2 k() {
        return new p0_2(getChildFragmentManager());
    }

    /** getString. */
    public final String q(int resId) {
        return getString(resId);
    }

    /** startActivity. */
    public final void Y(Intent intent) {
        startActivity(intent);
    }
}
