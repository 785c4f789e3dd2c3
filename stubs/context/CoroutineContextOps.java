// Compile stand-in for a library internal that only unreachable code reaches (kotlin CoroutineContext default methods).
package context;

public class CoroutineContextOps {
    public static CoroutineContext minusKey(Element element, Key key) {
        return null;
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return null;
    }

    public static Element get(Element element, Key key) {
        return null;
    }
}
