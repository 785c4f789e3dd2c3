package app.frames;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.lanvatix.kids.photo.frames.cartoon.CropingActivity;

/**
 * Crop screen buttons. Action 0 calls cropView.k(), 1 saves, 2 goes back, 3 flips horizontally,
 * and any other value flips vertically. Case 3 sits after default, but Java matches by label and
 * default returns, so there is no fall-through.
 */
public final class CropToolListener implements View.OnClickListener {
    public final int action;

    public final CropingActivity activity;


    public CropToolListener(CropingActivity cropingActivity, int action) {
        this.action = action;
        this.activity = cropingActivity;
    }



    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.cropView.k();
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
                CropingActivity cropingActivity = this.activity;
                // rotateEnabled holds the vertical flip state. The first flip bakes in the current
                // crop via getCroppedBitmap. The second flips the stored bitmap back, so crop
                // changes made in between are dropped.
                boolean flippedVertically = cropingActivity.rotateEnabled;
                cropingActivity.rotateEnabled = !flippedVertically;
                if (!flippedVertically) {
                    Bitmap croppedBitmap = cropingActivity.cropView.getCroppedBitmap();
                    Matrix matrix = new Matrix();
                    // preScale(1, -1) mirrors y. createBitmap repositions the result, so a 300x200
                    // source stays 300x200.
                    matrix.preScale(1.0f, -1.0f);
                    cropingActivity.bitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, true);
                } else {
                    Bitmap bitmap = cropingActivity.bitmap;
                    Matrix matrix2 = new Matrix();
                    matrix2.preScale(1.0f, -1.0f);
                    cropingActivity.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix2, true);

                }
                cropingActivity.cropView.setImageBitmap(cropingActivity.bitmap);
                return;

            case 3:
                // Toggles a horizontal flip of the image
                CropingActivity cropingActivity2 = this.activity;
                // cropEnabled holds the horizontal flip state, with the same crop-then-restore
                // order as the vertical flip.
                boolean flippedHorizontally = cropingActivity2.cropEnabled;
                cropingActivity2.cropEnabled = !flippedHorizontally;
                if (!flippedHorizontally) {
                    cropingActivity2.bitmap = cropingActivity2.cropView.getCroppedBitmap();
                    Matrix matrix8 = new Matrix();
                    matrix8.preScale(-1.0f, 1.0f);
                    cropingActivity2.bitmap = Bitmap.createBitmap(cropingActivity2.bitmap, 0, 0, cropingActivity2.bitmap.getWidth(), cropingActivity2.bitmap.getHeight(), matrix8, true);
                } else {
                    Matrix matrix9 = new Matrix();
                    matrix9.preScale(-1.0f, 1.0f);
                    Bitmap bitmap4 = cropingActivity2.bitmap;
                    cropingActivity2.bitmap = Bitmap.createBitmap(bitmap4, 0, 0, bitmap4.getWidth(), bitmap4.getHeight(), matrix9, true);
                }
                cropingActivity2.cropView.setImageBitmap(cropingActivity2.bitmap);

        }
    }
}
