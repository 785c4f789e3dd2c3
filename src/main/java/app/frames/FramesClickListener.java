package app.frames;

/**
 * Callback for FrameAdapter lists with a non-zero id. The position is the adapter index.
 */
public interface FramesClickListener {
    // Called when a user clicks on a frame in the RecyclerView
    void onFramesClick(int position);

}
