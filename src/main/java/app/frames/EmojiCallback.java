/*
 * Declares a single callback that receives the chosen emoji as a String.
 */
package app.frames;

public interface EmojiCallback {
    void onEmojiSelected(String path);
}
