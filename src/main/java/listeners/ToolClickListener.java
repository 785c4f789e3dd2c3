/*
 * Carries out one tool tap on the fields of the CropActivity it was built with: the crop view, the
 * stored bitmap and the two flip flags. The action is fixed at construction, so each button needs
 * its own instance. Each flip makes a new bitmap and stores it in activity.bitmap before handing
 * it to the crop view, so the field and the view show the same image.
 */
package listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import app.frames.SaveBitmapTask;

import com.lanvatix.kids.photo.frames.cartoon.crop.CropActivity;

/**
 * Tool buttons of crop.CropActivity, the twin of app.frames.CropToolListener (CropingActivity).
 * Action 0 rotates the image, 1 saves, 2 goes back, 3 flips horizontally, and any other value
 * flips vertically. A flip bakes in the current crop; flipping again flips the stored bitmap back.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final int action;

    public final CropActivity activity;

    public ToolClickListener(CropActivity cropActivity, int action) {
        this.action = action;
        this.activity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        CropActivity cropActivity = this.activity;
        switch (this.action) {
            case 0:
                cropActivity.cropImageView.rotateClockwise();
                return;
            case 1:
                new SaveBitmapTask(cropActivity, 1).execute();
                return;
            case 2:
                cropActivity.onBackPressed();
                return;
            case 3:
                boolean flippedHorizontally = cropActivity.flippedHorizontally;
                cropActivity.flippedHorizontally = !flippedHorizontally;
                // The flag is read before it is toggled, so the input follows the old state: false
                // takes the current crop, and true mirrors the stored result again.
                cropActivity.bitmap = flipped(flippedHorizontally ? cropActivity.bitmap : cropActivity.cropImageView.getCroppedBitmap(), -1.0f, 1.0f);
                cropActivity.cropImageView.setImageBitmap(cropActivity.bitmap);
                return;
            default:
                boolean flippedVertically = cropActivity.flippedVertically;
                cropActivity.flippedVertically = !flippedVertically;
                cropActivity.bitmap = flipped(flippedVertically ? cropActivity.bitmap : cropActivity.cropImageView.getCroppedBitmap(), 1.0f, -1.0f);
                cropActivity.cropImageView.setImageBitmap(cropActivity.bitmap);
        }
    }

    /**
     * Mirrors by a scale of -1 on one axis. createBitmap moves the result back into a new bitmap
     * of the same width and height, with filtering on.
     */
    private static Bitmap flipped(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.preScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
