// Compile stand-in for a library internal that only unreachable code reaches (datatransport Priority).
package transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
