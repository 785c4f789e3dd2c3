// Stand-in for Firebase Remote Config (not served here): holds the defaults the app sets; fetch and activate complete with them; no server.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** No server: nothing new is fetched, so the activated values stay the defaults. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    // Compile stand-ins for library internals that only unreachable code reaches (MultiCallback modes 17, 18, default).
    public static Task c(com.google.firebase.remoteconfig.internal.ConfigContainer container) {
        return null;
    }

    public static Task e(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
        return null;
    }

    public static Task f(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
        return null;
    }

    /** No server, so no update is ever announced. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }
}
