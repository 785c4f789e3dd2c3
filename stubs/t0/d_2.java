// Compile stand-in for a library internal that only unreachable code reaches (Room observer wrapper).
package t0;

public class d_2 {
}
