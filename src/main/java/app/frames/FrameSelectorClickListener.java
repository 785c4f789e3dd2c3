package app.frames;

import android.content.Intent;
import android.view.View;

import com.lanvatix.kids.photo.frames.cartoon.Frame_Selector;

/**
 * Action 0 shows the first tab, 1 the second, 2 shares the app's store link, and any other value
 * acts as Back.
 */
public final class FrameSelectorClickListener
        implements View.OnClickListener {
    public final int action;
    public final Frame_Selector selector;

    public FrameSelectorClickListener(Frame_Selector frame_Selector, int n) {
        this.action = n;
        this.selector = frame_Selector;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    this.selector.onBackPressed();
                    return;
                }
                Frame_Selector frame_Selector = this.selector;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Create and Decorate your Photos with Birthday Photo Frames and Effects.\nhttp://play.google.com/store/apps/details?id=" + frame_Selector.getPackageName());
                frame_Selector.startActivity(Intent.createChooser(intent, "Share App Via"));
                return;
            }
            // updateTabs swaps the lists and the tab styles: false shows the second tab.
            Frame_Selector.updateTabs(this.selector, false);
            return;
        }
        Frame_Selector.updateTabs(this.selector, true);
    }
}
