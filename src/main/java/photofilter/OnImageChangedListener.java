package photofilter;

import android.graphics.Bitmap;

/** Told by SourceImageView whenever it gets a new image. */
public interface OnImageChangedListener {
    void onBitmapLoaded(Bitmap bitmap);
}
