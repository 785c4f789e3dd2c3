package photofilter;

/**
 * A custom filter for PhotoEditorView.setFilterEffect(FilterType). No code of the app builds one.
 */
public final class FilterType {
}
