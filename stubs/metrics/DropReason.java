// Compile stand-in for a library internal that only unreachable code reaches (datatransport LogEventDropped.Reason).
package metrics;

public enum DropReason {
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD
}
