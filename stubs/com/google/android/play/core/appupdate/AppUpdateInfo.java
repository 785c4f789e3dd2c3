// Stand-in for Play in-app update's AppUpdateInfo (not served here): no update info is ever given.
package com.google.android.play.core.appupdate;

public abstract class AppUpdateInfo {
}
