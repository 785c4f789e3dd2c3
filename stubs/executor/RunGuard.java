// Compile stand-in for a library internal that only unreachable code reaches (serial executor).
package executor;

public class RunGuard {
    public void scheduleNext() {
    }
}
