package editing;

/** What kind of view the editor added or changed. */
public enum ViewType {
    EMOJI
}
