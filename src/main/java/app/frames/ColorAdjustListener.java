/*
 * Turns one bar's progress into a 4x5 ColorMatrix and hands it to the editor's source image as a
 * ColorMatrixColorFilter, reached through the activity passed in at construction. Each call builds
 * its matrix from a single value and sets it as the filter, so values from separate bars are not
 * combined by this class.
 */
package app.frames;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;

/**
 * Sets a color filter on editorView's source image. adjustment picks brightness, contrast,
 * saturation or, for the Tint bar, a fixed matrix.
 */
public final class ColorAdjustListener implements SeekBar.OnSeekBarChangeListener {
    public final int adjustment;
    public final PortraitFramesEditorActivity source;

    public ColorAdjustListener(PortraitFramesEditorActivity source, int adjustment) {
        this.adjustment = adjustment;
        this.source = source;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // In every matrix the alpha row is the identity, so transparency is kept. The fifth column
        // is an offset added to the channel on a 0 to 255 scale.
        switch(adjustment){
            case 0:
                float brightness = progress - 100; // Progress 100 leaves the brightness unchanged

                // Example: progress 150 adds 50 to red, green and blue, and progress 0 subtracts
                // 100 from each.
                float[] brightnessMatrixArray = {
                        1, 0, 0, 0, brightness,
                        0, 1, 0, 0, brightness,
                        0, 0, 1, 0, brightness,
                        0, 0, 0, 1, 0
                };

                ColorMatrix brightnessMatrix = new ColorMatrix();
                brightnessMatrix.set(brightnessMatrixArray);

                source.editorView.getSource().setColorFilter(new ColorMatrixColorFilter(brightnessMatrix));
                break;

            case 1:
                // Reads contrastSeekBar instead of the progress argument, so this
                // id follows that bar whichever bar fired.
                int contrastProgress = source.contrastSeekBar.getProgress();
                // Example: progress 50 gives scale 1.5 and offset -63.75, and mid gray 127.5 maps
                // to 127.5*1.5-63.75 = 127.5, so contrast pivots around the middle. Progress 0
                // gives scale 1 and offset 0, the identity.
                float scale = (100 + (float) contrastProgress) / 100;
                float offset = 0.5f * (1.0f - scale) * 255.0f;

                float[] contrastMatrixArray = {
                        scale, 0, 0, 0, offset,
                        0, scale, 0, 0, offset,
                        0, 0, scale, 0, offset,
                        0, 0, 0, 1, 0
                };

                ColorMatrix contrastMatrix = new ColorMatrix();
                contrastMatrix.set(contrastMatrixArray);

                source.editorView.getSource().setColorFilter(new ColorMatrixColorFilter(contrastMatrix));
                break;

            case 2:
                // Scale the progress down to a saturation factor
                float saturationFactor = progress / 100f;

                // setSaturation(1) is the identity and setSaturation(0) is grayscale, so progress
                // 100 leaves colors unchanged and progress 0 removes them.
                ColorMatrix saturationMatrix = new ColorMatrix();
                saturationMatrix.setSaturation(saturationFactor);

                source.editorView.getSource().setColorFilter(new ColorMatrixColorFilter(saturationMatrix));

                break;
            default:
                // This matrix ignores progress, so every move of the bar sets the same filter.
                float[] fixedMatrixArray = {
                        1, -1, 1, 0, 0,
                        -1, 5, -1, 0, 0,
                        1, -1, 1, 0, 0,
                        0, 0, 0, 1, 0
                };

                ColorMatrix fixedMatrix = new ColorMatrix();
                fixedMatrix.set(fixedMatrixArray);

                source.editorView.getSource().setColorFilter(new ColorMatrixColorFilter(fixedMatrix));

                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Not used
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Not used
    }
}
