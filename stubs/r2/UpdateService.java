// Stand-in for Play in-app update's service connection (not served here), under the code's name.
package r2;

import android.os.Handler;
import android.os.Looper;

public class UpdateService {
    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
