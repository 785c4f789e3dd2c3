// Compile stand-in for a library internal that only unreachable code reaches (okhttp ConnectionPool).
package E3;

public class h {
    public long a(long now) {
        return -1L;
    }
}
