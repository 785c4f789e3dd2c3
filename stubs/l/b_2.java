// Compile stand-in for a library internal that only unreachable code reaches (appcompat ActionMode).
package l;

public class b_2 {
    public void a() {
    }
}
