// Compile stand-in for a library internal that only unreachable code reaches (Room InvalidationTracker).
package t0;

import java.util.concurrent.atomic.AtomicBoolean;

public class e_2 {
    public i_2 c;
    public AtomicBoolean d;
    public p.f_2 h;
    public Statement f;

    public boolean a() {
        return false;
    }

    public interface Statement {
        void q();
    }
}
