// Compile stand-in for a library internal that only unreachable code reaches (androidx ViewPager).
package E0;

public class j_2 {
    public void setScrollState(int state) {
    }

    public void q() {
    }
}
