package model;

/** The text typed in the text editor. */
public class TypedText {
    public final String text;

    public TypedText(String text) {
        this.text = text;
    }
}
