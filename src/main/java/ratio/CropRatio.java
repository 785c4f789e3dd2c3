package ratio;

/**
 * One entry of the crop ratio list: ratioX:ratioY, shown as label. 10:10 stands for free cropping.
 */
public final class CropRatio {
    public final int ratioX;
    public final int ratioY;
    public final String label;

    public CropRatio(int ratioX, int ratioY, String label) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.label = label;
    }
}
