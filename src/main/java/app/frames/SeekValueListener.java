package app.frames;

/**
 * Implemented by FrameSettingsFragment's listener. The fragment calls only setBrightness and
 * setContrast.
 */
public interface SeekValueListener {
    void setBrightness(int progress);
    void setContrast(int progress);
    void setOpacity(int progress);

}
