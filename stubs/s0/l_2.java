// Compile stand-in for a library internal that only unreachable code reaches (RecyclerView FastScroller).
package s0;

import android.animation.ValueAnimator;

public class l_2 {
    public int A;
    public ValueAnimator z;
}
