/*
 * Saves the image of a crop screen and opens the editor. doInBackground takes the cropped bitmap
 * from the activity's crop view. onPostExecute runs on the main thread and writes that bitmap as a
 * JPEG into the cache directory. It wraps the file in a FileProvider Uri stored in the activity's
 * sourceUri, starts the editor with that Uri and finishes the crop screen. Mode 0 serves
 * CropingActivity and any other mode serves CropActivity.
 */
package app.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lanvatix.kids.photo.frames.cartoon.CropingActivity;
import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.crop.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Raw AsyncTask, so params and result are Object, and the result is cast back to Bitmap in
 * onPostExecute.
 */
public final class SaveBitmapTask extends AsyncTask {
    /**
     * Selects the activity class: 0 requires a CropingActivity and any other value a CropActivity,
     * because both callbacks cast activity to match and a mismatch throws ClassCastException.
     */
    public final int mode;

    public final AppCompatActivity activity;


    public SaveBitmapTask(AppCompatActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The cropped bitmap is produced on the worker thread. onPostExecute receives it as result.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:

                return ((CropingActivity) activity).cropView.getCroppedBitmap();

            default:
                return ((CropActivity) activity).cropImageView.getCroppedBitmap();

        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:

             CropingActivity cropingActivity = (CropingActivity) this.activity;
                Bitmap bitmap = (Bitmap) result;

                {
                    File cacheDir = cropingActivity.getCacheDir();
                    // The timestamp gives each save a new name, e.g. my_image_12345.jpg at 12345
                    // ms, so an earlier save is not overwritten.
                    String fileName = "my_image_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(cacheDir, fileName);

                    // try-with-resources closes the stream even when compress or getUriForFile
                    // fails, so the explicit close inside only closes it a second time.
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        // The authority is the package name plus ".provider", e.g. app.x.provider
                        // for package app.x. It has to match a FileProvider declared for the app,
                        // or getUriForFile throws.
                        cropingActivity.sourceUri = FileProvider.getUriForFile(cropingActivity, cropingActivity.getApplicationContext().getPackageName() + ".provider", file);

                        // The editor gets the Uri as a string under savePath, the same key
                        // PhotoResultCallback uses when it opens CropActivity.
                        cropingActivity.startActivity(new Intent(cropingActivity,EditImageActivity.class).putExtra("savePath",cropingActivity.sourceUri.toString()));
                        cropingActivity.finish();
                        Log.d("checkPostImage","onPostExecute: "  + cropingActivity.sourceUri);

                    } catch (IOException e) {

                        e.printStackTrace();
                        // The crop screen stays open, so the crop can be saved again.
                        Toast.makeText(this.activity, "Image not saved", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                    // Reached only when the file was written.
                    cropingActivity.finish();

                return;

            default:
                CropActivity cropActivity = (CropActivity) this.activity;
                Bitmap croppedBitmap = (Bitmap) result;

                {
                    File cacheDir = cropActivity.getCacheDir();
                    String fileName = "my_image_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(cacheDir, fileName);

                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        cropActivity.sourceUri = FileProvider.getUriForFile(cropActivity, cropActivity.getApplicationContext().getPackageName() + ".provider", file);
                        // Unlike mode 0, the hand-off to the editor goes through
                        // CropActivity.startEditor with the Uri string.
                        CropActivity.startEditor(cropActivity, cropActivity.sourceUri.toString());
                        Log.d("checkPostImage", "onPostExecute: " + cropActivity.sourceUri);

                    } catch (IOException e) {

                        e.printStackTrace();
                        // The crop screen stays open, so the crop can be saved again.
                        Toast.makeText(this.activity, "Image not saved", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // Reached only when the file was written.
                cropActivity.finish();
                return;
        }
    }

    @Override
    public final void onPreExecute() {

        // Nothing is prepared before the background work in either mode.
        switch (this.mode) {
            case 0:

                return;

            default:

                return;
        }
    }

}
