// Compile stand-in for a library internal that only unreachable code reaches (Room InvalidationTracker).
package t0;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.concurrent.atomic.AtomicBoolean;

public class e_2 {
    public i_2 c;
    public AtomicBoolean d;
    public SafeIterableMap h;
    public Statement f;

    public boolean a() {
        return false;
    }

    public interface Statement {
        void q();
    }
}
