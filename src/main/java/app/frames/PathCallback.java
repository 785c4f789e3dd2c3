package app.frames;

public interface PathCallback {
    /**
     * Receives the selected path as a String.
     */
    void onPathSelected(String path);
}
