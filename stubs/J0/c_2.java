// Compile stand-in for a library internal that only unreachable code reaches (androidx.work WorkConstraintsTracker).
package J0;

import android.content.Context;
import java.util.Collection;

public class c_2 {
    public c_2(Context context, Object taskExecutor, Object callback) {
    }

    public void c(Collection workSpecs) {
    }

    public boolean a(String workSpecId) {
        return false;
    }
}
