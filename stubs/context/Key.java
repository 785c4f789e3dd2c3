// Compile stand-in for a library internal that only unreachable code reaches (kotlin CoroutineContext.Key).
package context;

public interface Key {
}
