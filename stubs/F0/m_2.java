// Compile stand-in for a library internal that only unreachable code reaches (androidx.work WorkManagerImpl).
package F0;

import android.content.Context;

public class m_2 {
    public Database j;

    public static m_2 a0(Context context) {
        return null;
    }

    public interface Database {
        SpecDao n();
    }

    public interface SpecDao {
        N0.i_2 h(String id);
    }
}
