package listeners;

/**
 * Background choice of the two editors: position picks one background drawable.
 */
public interface ToolbarListener {
    void onBackgroundSelected(int position);
}
