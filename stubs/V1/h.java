// Compile stand-in for a library internal that only unreachable code reaches (material BottomSheetDialog).
package V1;

import android.app.Dialog;
import android.content.Context;

public class h extends Dialog {
    public boolean m;
    public boolean n;
    public boolean o;

    public h(Context context) {
        super(context);
    }
}
