package listeners;

/**
 * Background choice of the two editors: position picks one background drawable.
 */
public interface BackgroundSelectListener {
    void onBackgroundSelected(int position);
}
