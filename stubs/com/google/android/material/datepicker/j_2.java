// Compile stand-in for a library internal that only unreachable code reaches (material MaterialCalendar).
package com.google.android.material.datepicker;

public class j_2 {
    public int h;

    public void e(int selector) {
    }
}
