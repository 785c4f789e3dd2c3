// Compile stand-in for a library internal that only unreachable code reaches (material BaseTransientBottomBar).
package m2;

public class g_2 {
    public void a(int event) {
    }
}
