package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import model.TypedText;

/**
 * A text sticker waiting to be added: the typed text drawn white with a dark shadow, so it shows
 * on light and dark photos.
 */
public class StickerAddRequest {
    public final Context context;
    public final TypedText typedText;

    public StickerAddRequest(Context context, TypedText typedText) {
        this.context = context;
        this.typedText = typedText;
    }

    /** The sticker for the text, or null when no text was typed. */
    public StickerAsset build() {
        if (typedText.text.trim().isEmpty()) return null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(72f);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(4f, 2f, 2f, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(typedText.text)) + 16;
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 16;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(typedText.text, 8f, 8f - metrics.ascent, paint);
        return new DrawableSticker(new BitmapDrawable(context.getResources(), bitmap));
    }
}
