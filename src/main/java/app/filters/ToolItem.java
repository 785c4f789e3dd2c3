package app.filters;

/**
 * One entry of the editors' tool row (PhotoAdapter kind 3): label, icon and the tool value
 * (1 Filter, 2 Emoji, 3 Text, 4 Save) passed to ToolSelectListener.onToolSelected.
 */
public final class ToolItem {
    public final String title;
    public final int iconResId;
    public final int value;

    public ToolItem(String title, int iconResId, int value) {
        this.title = title;
        this.iconResId = iconResId;
        this.value = value;
    }
}
