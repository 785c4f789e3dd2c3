// Stand-in for Play in-app update's service client (not served here), under the code's name: service stays null, so the update check fails with -9.
package q2;

import r2.UpdateLogger;
import r2.UpdateService;

public class UpdateCoordinator {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");
    public UpdateService service;
}
