package app.frames;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;

/**
 * EditImageActivity's twin of ColorAdjustListener: sets a colour filter on photoEditorView's
 * source image. kind 0 brightness, 1 contrast, 2 saturation, 3 a fixed matrix.
 */
public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final EditImageActivity activity;

    public SeekChangeListener(EditImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageView imageView = activity.photoEditorView.getSource();
        ColorMatrix colorMatrix = new ColorMatrix();
        switch (kind) {
            case 0:
                // Progress 100 leaves the image as it is; the offset is added to R, G and B.
                float brightness = progress - 100;
                colorMatrix.set(new float[]{
                        1, 0, 0, 0, brightness,
                        0, 1, 0, 0, brightness,
                        0, 0, 1, 0, brightness,
                        0, 0, 0, 1, 0});
                break;
            case 1:
                // Scale 1 + progress/100 about mid-grey.
                float scale = (100 + (float) progress) / 100;
                float offset = 0.5f * (1.0f - scale) * 255.0f;
                colorMatrix.set(new float[]{
                        scale, 0, 0, 0, offset,
                        0, scale, 0, 0, offset,
                        0, 0, scale, 0, offset,
                        0, 0, 0, 1, 0});
                break;
            case 2:
                colorMatrix.setSaturation(progress / 100f);
                break;
            default:
                colorMatrix.set(new float[]{
                        1, -1, 1, 0, 0,
                        -1, 5, -1, 0, 0,
                        1, -1, 1, 0, 0,
                        0, 0, 0, 1, 0});
                break;
        }
        // Each bar replaces the filter set by the others.
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
