// Stand-in for Play in-app update's update-info request (not served here), under the code's name; it runs only with a bound service, which never is.
package q2;

import com.google.android.gms.tasks.TaskCompletionSource;

import r2.UpdateService;
import s2.UpdateException;

public class UpdateInfoTask implements Runnable {
    private final UpdateInfoTask request;
    private final TaskCompletionSource result;

    public UpdateInfoTask(UpdateService service, TaskCompletionSource source, TaskCompletionSource result, UpdateInfoTask request) {
        this.request = request;
        this.result = result;
    }

    public UpdateInfoTask(UpdateCoordinator coordinator, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.request = null;
        this.result = result;
    }

    @Override
    public void run() {
        if (request != null) {
            request.run();
        } else {
            result.trySetException(new UpdateException(-9));
        }
    }
}
