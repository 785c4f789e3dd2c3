// Compile stand-in for a library internal that only unreachable code reaches (androidx.work WorkerFactory).
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    public ListenableWorker a(Context context, String className, Object parameters) {
        return null;
    }
}
