// Compile stand-in for a library internal that only unreachable code reaches (androidx ComponentActivity).
package androidx.activity;

public class p_2 {
    public static void _access$addObserverForBackInvoker(androidx.fragment.app.z_2 activity, B_2 dispatcher) {
    }
}
