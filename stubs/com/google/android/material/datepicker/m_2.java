// Stand-in for Material's date picker month: its first day (k) and month number (l).
package com.google.android.material.datepicker;

import java.util.Calendar;

public class m_2 {
    public final Calendar k;
    public final int l;

    public m_2(Calendar firstDay) {
        k = firstDay;
        l = firstDay.get(Calendar.MONTH);
    }

    public static m_2 b(int year, int month) {
        Calendar firstDay = Calendar.getInstance();
        firstDay.clear();
        firstDay.set(year, month, 1);
        return new m_2(firstDay);
    }
}
