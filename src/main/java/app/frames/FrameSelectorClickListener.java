package app.frames;

import android.content.Intent;
import android.view.View;

import com.lanvatix.kids.photo.frames.cartoon.Frame_Selector;

/**
 * Action 0 shows the frames tab, 1 the portrait tab, 2 shares the app's store link, and any other
 * value acts as Back.
 */
public final class FrameSelectorClickListener
        implements View.OnClickListener {
    public final int action;
    public final Frame_Selector selector;

    public FrameSelectorClickListener(Frame_Selector selector, int action) {
        this.action = action;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action != 1) {
                if (this.action != 2) {
                    this.selector.onBackPressed();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Create and Decorate your Photos with Birthday Photo Frames and Effects.\nhttp://play.google.com/store/apps/details?id=" + this.selector.getPackageName());
                this.selector.startActivity(Intent.createChooser(intent, "Share App Via"));
                return;
            }
            // updateTabs swaps the lists and the tab styles: false shows the portrait tab.
            Frame_Selector.updateTabs(this.selector, false);
            return;
        }
        Frame_Selector.updateTabs(this.selector, true);
    }
}
