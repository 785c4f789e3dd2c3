// Compile stand-in for a library internal that only unreachable code reaches (appcompat ToolbarActionBar).
package g;

import android.view.Menu;
import android.view.Window;

public class P_2 {
    public Window.Callback b;

    public Menu q() {
        return null;
    }
}
