package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helper of the two editors: turns a decoded photo upright after its EXIF orientation.
 */
public final class ImageUtils {
    /**
     * Returns a new bitmap rotated clockwise by the given degrees (90, 180 or 270).
     */
    public static Bitmap rotate(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
