// Compile stand-in for a library internal that only unreachable code reaches (datatransport PersistedEvent).
package persistence;

public class PersistedEvent {
    public long id;
    public transport.Destination destination;
    public transport.EventInternal event;

    public PersistedEvent(long id, transport.Destination destination, transport.EventInternal event) {
    }
}
