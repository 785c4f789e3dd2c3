// Compile stand-in for a library internal that only unreachable code reaches (androidx ViewDragHelper).
package Z;

public class d_2 {
    public void n(int state) {
    }
}
