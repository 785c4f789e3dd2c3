package app.frames;

/**
 * Implemented by BrushSettingsFragment's listener. The fragment calls only setBrushOpacity and
 * setBrushSize.
 */
public interface SeekValueListener {
    void setBrushOpacity(int progress);
    void setBrushSize(int progress);
    void setBrushColor(int color);

}
