// Compile stand-in for a library internal that only unreachable code reaches (androidx.work SettableFuture).
package androidx.work.impl.utils.futures;

public class SettableFuture {
    public boolean i(Object value) {
        return false;
    }
}
