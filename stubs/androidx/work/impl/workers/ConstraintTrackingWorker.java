// Compile stand-in for a library internal that only unreachable code reaches (androidx.work ConstraintTrackingWorker).
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.impl.utils.futures.SettableFuture;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static String i;
    public Object d;
    public final Object e = new Object();
    public boolean f;
    public SettableFuture g;
    public ListenableWorker h;

    /**
     * Every getter here returns null, while the real worker returns its actual input data,
     * factory, context and executors.
     */
    public Data getInputData() {
        return null;
    }

    public WorkerFactory getWorkerFactory() {
        return null;
    }

    public Context getApplicationContext() {
        return null;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }

    public UUID getId() {
        return null;
    }
}
