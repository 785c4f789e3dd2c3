package menu;

import model.StickerItem;
import sticker.StickerAsset;

/** Receives what the text editor (host.EditorHost) makes: a sticker, or the typed text. */
public interface EditTextMenu {
    void onStickerSelected(StickerAsset sticker);

    void onStickerItemPicked(StickerItem item);
}
