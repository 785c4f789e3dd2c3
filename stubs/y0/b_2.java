// Compile stand-in for a library internal that only unreachable code reaches (androidx sqlite FrameworkSQLiteDatabase).
package y0;

public class b_2 {
    public Object e;

    public void a() {
    }

    public void p() {
    }

    public void i() {
    }
}
