package a;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The in-app update manager Main_Start made last.
 */
public final class AppUpdateState {
    public static AppUpdateManager updateManager;
}
