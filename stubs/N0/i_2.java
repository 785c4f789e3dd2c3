// Compile stand-in for a library internal that only unreachable code reaches (androidx.work WorkSpec).
package N0;

public class i_2 {
}
