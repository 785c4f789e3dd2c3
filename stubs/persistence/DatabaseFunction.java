// Compile stand-in for a library internal that only unreachable code reaches (datatransport SQLiteEventStore.Function).
package persistence;

public interface DatabaseFunction {
    Object apply(Object input);
}
