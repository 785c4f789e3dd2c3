// Stand-in for Play in-app update's AppUpdateManager (not served here), under the code's name: no update service is bound.
package q2;

import android.content.Context;

public class AppUpdateManager {
    public final Context context;
    public final UpdateCoordinator coordinator = new UpdateCoordinator();

    public AppUpdateManager(Context context) {
        this.context = context;
    }
}
