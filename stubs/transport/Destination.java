// Compile stand-in for a library internal that only unreachable code reaches (datatransport TransportContext).
package transport;

public class Destination {
    public Priority priority;

    public Destination withPriority(Priority priority) {
        return null;
    }
}
