// Compile stand-in for a library internal that only unreachable code reaches (datatransport SQLiteEventStore).
package persistence;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

public class EventStore {
    public StoreConfig config;

    public static String toInClause(Iterable ids) {
        return null;
    }

    public void recordDropped(long count, metrics.DropReason reason, String transportName) {
    }

    public ArrayList loadEvents(SQLiteDatabase database, transport.Destination destination, int limit) {
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }
}
