// Compile stand-in for a library internal that only unreachable code reaches (appcompat window callback wrapper).
package g;

import android.view.Menu;
import android.view.View;

public class z_2 {
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return false;
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return false;
    }
}
