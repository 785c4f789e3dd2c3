package app.stickers;

/** One file of the sticker sheet: its path under assets, e.g. "sticker/a.png". */
public class StickerItem {
    public String path;
}
