// Stand-in for Play in-app update's AppUpdateManagerFactory (not served here): no update service is bound, so the update check fails with -9.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

import java.util.Locale;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", "AppUpdateService : " + String.format(Locale.US, "onError(%d)", -9));
                }
                return Tasks.forException(new InstallException(-9));
            }
        };
    }
}
