// Compile stand-in for a library internal that only unreachable code reaches (androidx FragmentActivity).
package androidx.fragment.app;

public class z_2 {
}
