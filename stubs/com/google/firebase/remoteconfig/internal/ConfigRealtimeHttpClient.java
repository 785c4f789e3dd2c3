// Compile stand-in for a library internal that only unreachable code reaches (firebase-config).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    public static Task a(ConfigRealtimeHttpClient client, Task first, Task second) {
        return null;
    }
}
