// Compile stand-in for a library internal that only unreachable code reaches (appcompat ListPopupWindow: mPopup, mHandler, mResizePopupRunnable).
package widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class PopupHolder {
    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable dismissRunnable;
}
