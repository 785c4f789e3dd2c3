// Compile stand-in for a library internal that only unreachable code reaches (Glide resource weak reference).
package X0;

import java.lang.ref.WeakReference;

public class a_2 extends WeakReference {
    public a_2(Object referent) {
        super(referent);
    }
}
