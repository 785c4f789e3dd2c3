// Compile stand-in for a library internal that only unreachable code reaches (androidx.work Logger).
package androidx.work;

public class m_2 {
    public static m_2 c() {
        return null;
    }

    public void a(String tag, String message, Throwable... throwables) {
    }

    public void b(String tag, String message, Throwable... throwables) {
    }
}
