// Compile stand-in for a library internal that only unreachable code reaches (androidx SafeIterableMap).
package p;

import java.util.Iterator;

public class f_2 {
    public Iterator iterator() {
        return null;
    }
}
