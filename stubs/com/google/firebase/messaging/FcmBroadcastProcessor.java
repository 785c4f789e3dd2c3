// Compile stand-in for a library internal that only unreachable code reaches (firebase-messaging).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FcmBroadcastProcessor {
    public static Object c(Task task) {
        return null;
    }

    public static Object d(Task task) {
        return null;
    }
}
