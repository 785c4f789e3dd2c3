// Compile stand-in for a library internal that only unreachable code reaches (Glide ActiveResources).
package L0;

public class i_2 {
    public Object f;

    public void i(X0.a_2 ref) {
    }
}
