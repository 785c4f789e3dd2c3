package sticker;

/** Told by StickerView about changes to its stickers. */
public interface StickerEventListener {
    void onStickerRemoved();
}
