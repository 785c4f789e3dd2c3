/*
 * Draws the drawable through the sticker's matrix at its intrinsic size; after release, draw does
 * nothing and both sizes read 0.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker showing a drawable at its intrinsic size. */
public class DrawableSticker extends StickerAsset {
    private Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) return;
        // save and restore keep the sticker's matrix from staying on the shared canvas.
        canvas.save();
        canvas.concat(matrix);
        // Bounds are set on every draw, so the drawable always fills 0..width by 0..height in
        // sticker space.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void release() {
        drawable = null;
    }
}
