// Compile stand-in for a library internal that only unreachable code reaches (material MaterialDatePicker).
package com.google.android.material.datepicker;

import android.widget.Button;

public class k_2 {
    public Button u;

    public Object e() {
        return null;
    }
}
