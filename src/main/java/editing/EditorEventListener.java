package editing;

/** Told by PhotoEditor about views it adds to or removes from the photo. */
public interface EditorEventListener {
    void onViewAdded(ViewType viewType, int numberOfAddedViews);

    void onViewRemoved(int numberOfAddedViews);

    void onEmojiRemoved(int numberOfAddedViews);

    void onViewChangeStarted(ViewType viewType);

    void onViewChangeStopped(ViewType viewType);
}
