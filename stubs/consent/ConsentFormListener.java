// Compile stand-in for a library internal that only unreachable code reaches (a callback interface merged into MultiCallback).
package consent;

public interface ConsentFormListener {
}
