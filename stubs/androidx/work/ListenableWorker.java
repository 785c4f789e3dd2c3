// Compile stand-in for a library internal that only unreachable code reaches (androidx.work ListenableWorker).
package androidx.work;

public class ListenableWorker {
    public y2.c_2 startWork() {
        return null;
    }
}
