// Compile stand-in for a library internal that only unreachable code reaches (datatransport SynchronizationGuard.CriticalSection).
package sync;

public interface GuardedAction {
    Object execute();
}
