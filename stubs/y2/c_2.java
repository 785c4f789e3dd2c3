// Compile stand-in for a library internal that only unreachable code reaches (ListenableFuture).
package y2;

import java.util.concurrent.Executor;

public interface c_2 {
    void addListener(Runnable listener, Executor executor);
}
