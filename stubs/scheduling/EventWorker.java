// Compile stand-in for a library internal that only unreachable code reaches (datatransport Uploader).
package scheduling;

public class EventWorker {
    public Object store;
    public Object metricsStore;
}
