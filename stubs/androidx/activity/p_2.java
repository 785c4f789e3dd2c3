// Compile stand-in for a library internal that only unreachable code reaches (androidx ComponentActivity).
package androidx.activity;

import androidx.fragment.app.FragmentActivity;

public class p_2 {
    public static void _access$addObserverForBackInvoker(FragmentActivity activity, OnBackPressedDispatcher dispatcher) {
    }
}
