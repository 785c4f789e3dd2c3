package menu;

import model.TypedText;
import sticker.StickerAsset;

/** Receives what the text editor (host.EditorHost) makes: a sticker, or the typed text. */
public interface TextEditorListener {
    void onStickerSelected(StickerAsset sticker);

    void onTextPicked(TypedText typedText);
}
