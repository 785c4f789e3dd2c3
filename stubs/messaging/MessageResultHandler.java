// Compile stand-in for a library internal that only unreachable code reaches (datatransport Transformer merged into MultiCallback).
package messaging;

public interface MessageResultHandler {
    Object apply(Object value);
}
