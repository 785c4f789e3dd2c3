package crop;

/**
 * Tool-list callback of the two editors: PhotoAdapter's tool rows report their value
 * (1 Filter, 2 Emoji, 3 Text, 4 Save).
 */
public interface ToolSelectListener {
    void onToolSelected(int value);
}
