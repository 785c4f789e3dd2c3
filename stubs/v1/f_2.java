// Compile stand-in for a library internal that only unreachable code reaches (unidentified library controller).
package v1;

public class f_2 {
    public static void a(f_2 controller) {
    }

    public void p() {
    }
}
