// Compile stand-in for a library internal that only unreachable code reaches (datatransport EventInternal.Builder).
package transport;

public class EventBuilder {
    public EventBuilder addMetadata(String name, String value) {
        return null;
    }

    public EventInternal build() {
        return null;
    }
}
