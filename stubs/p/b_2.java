// Compile stand-in for a library internal that only unreachable code reaches (androidx SafeIterableMap iterator).
package p;

import java.util.Iterator;

public abstract class b_2 implements Iterator {
}
