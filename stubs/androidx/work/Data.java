// Compile stand-in for a library internal that only unreachable code reaches (androidx.work Data).
package androidx.work;

import java.util.Map;

public class Data {
    public Map a;
}
