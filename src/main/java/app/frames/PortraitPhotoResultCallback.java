package app.frames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanvatix.kids.photo.frames.cartoon.CameraGalleryPortraitActivity;
import com.lanvatix.kids.photo.frames.cartoon.crop.CropActivity;

/**
 * Result handler for CameraGalleryPortraitActivity. Mode 0 handles a result tied to the activity's
 * photoUri, and any other mode handles a result that returns a Uri in its data intent. Both hand
 * the image to CropActivity. CameraGalleryPortraitActivity.onActivityResult calls it with the
 * request code as the mode.
 */
public final class PortraitPhotoResultCallback {
    public final int mode;

    public final CameraGalleryPortraitActivity activity;

    public PortraitPhotoResultCallback(CameraGalleryPortraitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onActivityResult(int resultCode, Intent resultData) {
        switch (this.mode) {
            case 0:
                // On RESULT_OK the photoUri string goes to CropActivity as "savePath", with the
                // editor named as the source.
                if (resultCode == Activity.RESULT_OK) {
                    String savePath = activity.photoUri.toString();
                    Intent intent = new Intent(activity, CropActivity.class);
                    intent.putExtra("savePath", savePath);
                    intent.putExtra("sourceActivity", "PortraitFramesEditorActivity");
                    activity.startActivity(intent);
                    return;
                }
                // For any other result code, the file behind photoUri is deleted so no leftover
                // file remains. With no photoUri, nothing happens.
                if (activity.photoUri != null) {
                    // photoUri is a FileProvider Uri, so the provider deletes the temp file.
                    activity.getContentResolver().delete(activity.photoUri, null, null);
                    return;
                }
                return;
            default:
                // A non-OK result, or one with no data intent, ends silently.
                if (resultCode != Activity.RESULT_OK || resultData == null) {
                    return;
                }
                Uri data = resultData.getData();
                Intent cropIntent = new Intent(activity, CropActivity.class);
                // The picked Uri is passed as a string under the same extras as mode 0.
                cropIntent.putExtra("savePath", data.toString());
                cropIntent.putExtra("sourceActivity", "PortraitFramesEditorActivity");
                activity.startActivity(cropIntent);
                return;
        }
    }
}
