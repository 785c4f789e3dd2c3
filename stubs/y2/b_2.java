// Compile stand-in for a library internal that only unreachable code reaches (future listener runnable).
package y2;

public class b_2 implements Runnable {
    public b_2(Object worker, Object future, int kind, boolean flag) {
    }

    public void run() {
    }
}
