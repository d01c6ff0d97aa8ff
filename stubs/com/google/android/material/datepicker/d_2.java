// Stand-in for Material's date picker bounds: the first (k) and last (l) month it may show.
package com.google.android.material.datepicker;

public class d_2 {
    public final m_2 k;
    public final m_2 l;

    public d_2(m_2 start, m_2 end) {
        k = start;
        l = end;
    }
}
