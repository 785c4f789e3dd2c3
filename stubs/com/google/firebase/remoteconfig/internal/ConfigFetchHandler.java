// Compile stand-in for a library internal that only unreachable code reaches (firebase-config).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import java.util.Date;
import java.util.HashMap;

public class ConfigFetchHandler {
    public static Task c(ConfigFetchHandler handler, Date date, Task task) {
        return null;
    }

    public static Task d(ConfigFetchHandler handler, HashMap headers, Task task) {
        return null;
    }

    public static class FetchResponse {
    }
}
