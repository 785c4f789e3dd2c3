/*
 * A single shared instance that implements Key and declares no members of its own.
 */
package context;

public final class EmptyCoroutineContext implements Key {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
}
