// Compile stand-in for a library internal that only unreachable code reaches (appcompat DrawableContainer).
package i;

public class e_2 {
    public void a(boolean animate) {
    }

    public void invalidateSelf() {
    }
}
