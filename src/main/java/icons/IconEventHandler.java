package icons;

import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.tasks.OnFailureListener;
import com.lanvatix.kids.photo.frames.cartoon.sticker.StickerView;

import app.nativeads.OnShowAdCompleteListener;
import sticker.StickerIconEvent;

/**
 * One event object for several callers; kind picks the job. 12, 13 and 14 are the sticker corner
 * icons (remove, flip, zoom and rotate), 6 ends an app-open ad turn with nothing to do, 17 receives
 * a failed in-app update check, and 2 is only counted as a row of Main_Start's ad-slot table.
 */
public final class IconEventHandler implements StickerIconEvent, OnShowAdCompleteListener, OnFailureListener {
    public final int kind;

    public IconEventHandler(int kind) {
        this.kind = kind;
    }

    @Override // sticker.StickerIconEvent
    public final void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override // sticker.StickerIconEvent
    public final void onActionMove(StickerView stickerView, MotionEvent event) {
        if (this.kind == 14) {
            stickerView.zoomAndRotateCurrentSticker(event);
        }
    }

    @Override // sticker.StickerIconEvent
    public final void onActionUp(StickerView stickerView, MotionEvent event) {
        switch (this.kind) {
            case 12:
                stickerView.removeCurrentSticker();
                return;
            case 13:
                stickerView.flipCurrentSticker();
                return;
            default:
                return;
        }
    }

    @Override // app.nativeads.OnShowAdCompleteListener
    public final void onShowAdComplete() {
        // Kind 6: the app came to the foreground; nothing waits for the ad.
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        // Kind 17: without the update service the check fails (code -9); the app goes on.
        Log.d("InAppUpdate", "Update check failed: " + exception);
    }
}
