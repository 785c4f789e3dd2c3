// Stand-in for Play in-app update's AppUpdateManager (not served here): the member the app calls.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();
}
