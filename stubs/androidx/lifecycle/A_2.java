// Compile stand-in for a library internal that only unreachable code reaches (androidx LiveData).
package androidx.lifecycle;

public class A_2 {
    public static Object k;
    public final Object a = new Object();
    public Object f;

    public void e(Object value) {
    }
}
