// Compile stand-in for a library internal that only unreachable code reaches (Room RoomDatabase).
package t0;

import android.database.Cursor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class i_2 {
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public Helper c;
    public boolean f;

    public Cursor g(r2.j_2 query) {
        return null;
    }

    public interface Helper {
        y0.b_2 k();
    }
}
