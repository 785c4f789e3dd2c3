/*
 * Draws its drawable as a 60-pixel square centred on x, y, which its owner sets, and hit-tests a
 * circle of the same radius.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A control drawn at one corner of the selected sticker. position: 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom.
 */
public class StickerIcon {
    public static final float RADIUS = 30f;

    public final Drawable drawable;
    public final int position;
    public final String tag;
    public StickerIconEvent iconEvent;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int position, String tag) {
        this.drawable = drawable;
        this.position = position;
        this.tag = tag;
    }

    public void draw(Canvas canvas) {
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    public boolean contains(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        // Example: with the icon at 100,100, a touch at 120,120 gives 800, which is at most 900,
        // so it hits. A touch at 125,125 gives 1250 and misses, although it lies inside the drawn
        // square.
        return dx * dx + dy * dy <= RADIUS * RADIUS;
    }
}
