// Compile stand-in for a library internal that only unreachable code reaches (appcompat ToolbarActionBar).
package g;

import android.view.Menu;

public class P_2 {
    public z_2 b;

    public Menu q() {
        return null;
    }
}
