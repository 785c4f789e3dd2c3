// Compile stand-in for a library internal that only unreachable code reaches (kotlin CoroutineContext.Element).
package context;

public interface Element extends CoroutineContext {
    Key getKey();
}
