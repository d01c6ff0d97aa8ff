// Stand-in for Material's date picker year list: a year tapped there moves its calendar (c).
package com.google.android.material.datepicker;

public class u_2 {
    public final MaterialCalendar<?> c;

    public u_2(MaterialCalendar<?> calendar) {
        c = calendar;
    }
}
