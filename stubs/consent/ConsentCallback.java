// Compile stand-in for a library internal that only unreachable code reaches (a failure callback merged into MultiCallback).
package consent;

public interface ConsentCallback {
    void onError(Exception exception);
}
