package photofilter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.effect.EffectFactory;

/**
 * The photo filters of the filter strip. Each names the android.media.effect effect the GL view
 * renders (null for NONE) with its one parameter, and the colour matrix that gives the same look
 * in software drawing.
 */
public enum FilterEffect {
    NONE(null, null, 0f, null),
    BRIGHTNESS(EffectFactory.EFFECT_BRIGHTNESS, "brightness", 1.5f, new float[]{1.5f, 0, 0, 0, 0, 0, 1.5f, 0, 0, 0, 0, 0, 1.5f, 0, 0, 0, 0, 0, 1, 0}),
    CONTRAST(EffectFactory.EFFECT_CONTRAST, "contrast", 1.5f, new float[]{1.5f, 0, 0, 0, -63.75f, 0, 1.5f, 0, 0, -63.75f, 0, 0, 1.5f, 0, -63.75f, 0, 0, 0, 1, 0}),
    GRAY_SCALE(EffectFactory.EFFECT_GRAYSCALE, null, 0f, new float[]{0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0}),
    NEGATIVE(EffectFactory.EFFECT_NEGATIVE, null, 0f, new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}),
    SATURATE(EffectFactory.EFFECT_SATURATE, "scale", -0.5f, new float[]{0.6065f, 0.3575f, 0.036f, 0, 0, 0.1065f, 0.8575f, 0.036f, 0, 0, 0.1065f, 0.3575f, 0.536f, 0, 0, 0, 0, 0, 1, 0}),
    SEPIA(EffectFactory.EFFECT_SEPIA, null, 0f, new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}),
    TEMPERATURE(EffectFactory.EFFECT_TEMPERATURE, "scale", 0.9f, new float[]{1.2f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0});

    public final String effectName;
    public final String parameter;
    public final float value;
    private final float[] matrix;

    FilterEffect(String effectName, String parameter, float value, float[] matrix) {
        this.effectName = effectName;
        this.parameter = parameter;
        this.value = value;
        this.matrix = matrix;
    }

    /** The same effect as a colour filter; null for NONE, which shows the image unchanged. */
    public ColorMatrixColorFilter colorFilter() {
        if (this == NONE) return null;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(matrix);
        return new ColorMatrixColorFilter(colorMatrix);
    }
}
