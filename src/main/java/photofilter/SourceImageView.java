package photofilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The photo layer of PhotoEditorView. Every new image is reported to listener, so the filter view
 * can start again from it.
 */
public class SourceImageView extends ImageView {
    public OnImageChangedListener listener;

    public SourceImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor calls this before the listener is set.
        if (listener != null) listener.onBitmapLoaded(getBitmap());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (listener != null) listener.onBitmapLoaded(getBitmap());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (listener != null) listener.onBitmapLoaded(getBitmap());
    }

    /**
     * With no image, a background (an editor's frame) spans the height the view is given, so the
     * frame covers the picture area instead of keeping its art's own height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() == null && getBackground() != null) {
            setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    /** The bitmap shown, or null when there is none or the drawable is not a bitmap. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }
}
