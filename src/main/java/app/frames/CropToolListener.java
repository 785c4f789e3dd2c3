package app.frames;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.lanvatix.kids.photo.frames.cartoon.CropingActivity;

/**
 * Crop screen buttons. Action 0 calls cropView.rotateClockwise(), 1 saves, 2 goes back, 3 flips horizontally,
 * and any other value flips vertically. Case 3 sits after default, but Java matches by label and
 * default returns, so there is no fall-through.
 */
public final class CropToolListener implements View.OnClickListener {
    public final int action;

    public final CropingActivity activity;


    public CropToolListener(CropingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }



    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.cropView.rotateClockwise();
                return;

            case 2:
                this.activity.onBackPressed();
                return;
            case 1:
                // Saving runs through SaveBitmapTask mode 0, which takes the crop from cropView
                // off the UI thread.
                SaveBitmapTask task = new SaveBitmapTask(this.activity,0);
                task.execute(new Void[0]);
                return;

            default:
                // Toggles a vertical flip of the image
                // The first flip bakes in the current
                // crop via getCroppedBitmap. The second flips the stored bitmap back, so crop
                // changes made in between are dropped.
                boolean flippedVertically = activity.flippedVertically;
                activity.flippedVertically = !flippedVertically;
                if (!flippedVertically) {
                    Bitmap croppedBitmap = activity.cropView.getCroppedBitmap();
                    Matrix matrix = new Matrix();
                    // preScale(1, -1) mirrors y. createBitmap repositions the result, so a 300x200
                    // source stays 300x200.
                    matrix.preScale(1.0f, -1.0f);
                    activity.bitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, true);
                } else {
                    Bitmap bitmap = activity.bitmap;
                    Matrix matrix = new Matrix();
                    matrix.preScale(1.0f, -1.0f);
                    activity.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                }
                activity.cropView.setImageBitmap(activity.bitmap);
                return;

            case 3:
                // Toggles a horizontal flip of the image
                // The same crop-then-restore order as the vertical flip.
                boolean flippedHorizontally = activity.flippedHorizontally;
                activity.flippedHorizontally = !flippedHorizontally;
                if (!flippedHorizontally) {
                    activity.bitmap = activity.cropView.getCroppedBitmap();
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    activity.bitmap = Bitmap.createBitmap(activity.bitmap, 0, 0, activity.bitmap.getWidth(), activity.bitmap.getHeight(), matrix, true);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    Bitmap bitmap = activity.bitmap;
                    activity.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                activity.cropView.setImageBitmap(activity.bitmap);

        }
    }
}
