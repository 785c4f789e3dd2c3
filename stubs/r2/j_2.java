// Compile stand-in for a library internal that only unreachable code reaches (androidx sqlite SimpleSQLiteQuery).
package r2;

public class j_2 {
    public j_2(String query, int argCount) {
    }
}
