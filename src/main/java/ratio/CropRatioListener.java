package ratio;

/**
 * Told by RatioAdapter which ratio was tapped.
 */
public interface CropRatioListener {
    void onRatioSelected(CropRatio cropRatio);
}
