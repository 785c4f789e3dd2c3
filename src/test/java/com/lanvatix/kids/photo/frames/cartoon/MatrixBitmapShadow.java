package com.lanvatix.kids.photo.frames.cartoon;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Test-only shadow: Robolectric's legacy Bitmap shadow keeps no pixels for a bitmap made through a
 * Matrix (rotation, flip), and native graphics has no Linux Arm build. This one maps each pixel of
 * the result back through the matrix to its source pixel, as createBitmap does with filter off.
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class MatrixBitmapShadow extends ShadowLegacyBitmap {
    @Implementation
    protected static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        Bitmap result = ShadowLegacyBitmap.createBitmap(source, x, y, width, height, matrix, filter);
        if (matrix == null || matrix.isIdentity()) {
            return result;
        }
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        int w = result.getWidth();
        int[] pixels = new int[w * result.getHeight()];
        float[] point = new float[2];
        for (int i = 0; i < pixels.length; i++) {
            point[0] = bounds.left + i % w + 0.5f;
            point[1] = bounds.top + i / w + 0.5f;
            inverse.mapPoints(point);
            int sx = (int) Math.floor(point[0]), sy = (int) Math.floor(point[1]);
            if (sx >= 0 && sy >= 0 && sx < width && sy < height) {
                pixels[i] = source.getPixel(x + sx, y + sy);
            }
        }
        ShadowLegacyBitmap shadow = Shadow.extract(result);
        shadow.setMutable(true);
        result.setPixels(pixels, 0, w, 0, 0, w, result.getHeight());
        shadow.setMutable(false);
        return result;
    }
}
