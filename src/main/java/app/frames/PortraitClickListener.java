package app.frames;

/**
 * Callback for id-0 frame lists. The position is the adapter index of the tapped item.
 */
public interface PortraitClickListener {
    // This is called when a user clicks on a specific frame in the list
    void onPortraitClick(int position);
}
