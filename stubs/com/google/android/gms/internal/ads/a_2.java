// Compile stand-in for a library internal that only unreachable code reaches (outlined string concatenation).
package com.google.android.gms.internal.ads;

public class a_2 {
    public static String d(int value, String text) {
        return null;
    }
}
