package sticker;

import android.view.MotionEvent;

import com.lanvatix.kids.photo.frames.cartoon.sticker.StickerView;

/** What a corner icon does when it is touched. */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
