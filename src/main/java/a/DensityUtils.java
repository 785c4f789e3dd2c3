package a;

import q2.AppUpdateManager;

/**
 * The in-app update manager Main_Start made last.
 */
public final class DensityUtils {
    public static AppUpdateManager updateManager;
}
