package app.frames;

import androidx.annotation.NonNull;

import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;

import menu.TextEditorListener;
import model.TypedText;
import sticker.StickerAddRequest;
import sticker.StickerAsset;
import sticker.StickerEventListener;

/**
 * Forwards sticker events to the activity's stickerView.
 */
public final class StickerListener implements StickerEventListener, TextEditorListener {
    public final PortraitFramesEditorActivity activity;

    public StickerListener(final PortraitFramesEditorActivity activity) { this.activity = activity; }



    @Override
    public void onStickerSelected(@NonNull StickerAsset sticker) {
        activity.stickerView.addSticker(sticker);
        activity.stickerView.invalidate(); // Ensure the StickerView is redrawn
    }

    @Override
    public void onTextPicked(@NonNull TypedText typedText) {
        // Typed text is queued as an add request built with the activity, not added at once.
        activity.stickerView.queueSticker(new StickerAddRequest(activity, typedText));
    }

    @Override
    public void onStickerRemoved() {

        activity.stickerView.getStickers().isEmpty();
    }
}
