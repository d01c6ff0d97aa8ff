// Stand-in for Material's date picker calendar: the shown month, its bounds and the selector.
package com.google.android.material.datepicker;

public class MaterialCalendar<S> {
    /** The months the calendar may show. */
    public d_2 h0;
    /** The month shown. */
    public m_2 i0;
    /** 0 picks a year, 1 a day. */
    public int selector;

    public void a0(m_2 month) {
        i0 = month;
    }

    public void b0(int selector) {
        this.selector = selector;
    }
}
