// Compile stand-in for a library internal that only unreachable code reaches (datatransport EventInternal).
package transport;

public class EventInternal {
    public EventBuilder toBuilder() {
        return null;
    }
}
