package app.frames;

import androidx.annotation.NonNull;

import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;

import menu.TextEditorListener;
import model.TypedText;
import sticker.StickerAddRequest;
import sticker.StickerAsset;
import sticker.StickerEventListener;

/**
 * EditImageActivity's twin of StickerListener: forwards sticker and text-editor events to the
 * activity's stickerView.
 */
public final class EditImageListener implements StickerEventListener, TextEditorListener {
    public final EditImageActivity activity;

    public EditImageListener(final EditImageActivity activity) { this.activity = activity; }

    @Override
    public void onStickerSelected(@NonNull StickerAsset sticker) {
        activity.stickerView.addSticker(sticker);
        activity.stickerView.invalidate();
    }

    @Override
    public void onTextPicked(@NonNull TypedText typedText) {
        // Typed text is queued as an add request, so it is added once the view is laid out.
        activity.stickerView.queueSticker(new StickerAddRequest(activity, typedText));
    }

    @Override
    public void onStickerRemoved() {
        activity.stickerView.getStickers().isEmpty();
    }
}
