package model;

/** The text typed in the text editor. */
public class StickerItem {
    public final String text;

    public StickerItem(String text) {
        this.text = text;
    }
}
