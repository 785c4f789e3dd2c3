// Compile stand-in for a library internal that only unreachable code reaches (androidx ViewCompat).
package Q;

import java.util.WeakHashMap;

public class T_2 {
    public static WeakHashMap a;
}
