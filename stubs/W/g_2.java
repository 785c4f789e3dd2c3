// Compile stand-in for a library internal that only unreachable code reaches (androidx AutoScrollHelper).
package W;

import android.view.View;
import android.widget.ListView;

public class g_2 {
    public boolean r;
    public boolean p;
    public boolean q;
    public Scroller d;
    public View f;
    public ListView t;

    public boolean e() {
        return false;
    }

    public static class Scroller {
        public long e;
        public long f;
        public long g;
        public float h;
        public int i;
        public float d;

        public float a(long time) {
            return 0f;
        }
    }
}
