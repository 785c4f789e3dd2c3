package app.frames;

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
public final class CropResultCallback {
    public final int mode;

    public final CameraGalleryPortraitActivity activity;

    public CropResultCallback(CameraGalleryPortraitActivity cameraGalleryPortraitActivity, int i) {
        this.mode = i;
        this.activity = cameraGalleryPortraitActivity;
    }

    public final void onActivityResult(int resultCode, Intent resultData) {
        int i2 = this.mode;
        CameraGalleryPortraitActivity cameraGalleryPortraitActivity = this.activity;
        switch (i2) {
            case 0:
                cameraGalleryPortraitActivity.getClass();
                // -1 is Activity.RESULT_OK. The photoUri string goes to CropActivity as
                // "savePath", with the editor named as the source.
                if (resultCode == -1) {
                    String string = cameraGalleryPortraitActivity.photoUri.toString();
                    Intent intent = new Intent(cameraGalleryPortraitActivity, CropActivity.class);
                    intent.putExtra("savePath", string);
                    intent.putExtra("sourceActivity", "PortraitFramesEditorActivity");
                    cameraGalleryPortraitActivity.startActivity(intent);
                    return;
                }
                // For any other result code, the file behind photoUri is deleted so no leftover
                // file remains. With no photoUri, nothing happens.
                if (cameraGalleryPortraitActivity.photoUri != null) {
                    // photoUri is a FileProvider Uri, so the provider deletes the temp file.
                    cameraGalleryPortraitActivity.getContentResolver().delete(cameraGalleryPortraitActivity.photoUri, null, null);
                    return;
                }
                return;
            default:
                cameraGalleryPortraitActivity.getClass();
                Intent intent2;
                // A non-OK result, or one with no data intent, ends silently.
                if (resultCode != -1 || (intent2 = resultData) == null) {
                    return;
                }
                Uri data = intent2.getData();
                Intent intent3 = new Intent(cameraGalleryPortraitActivity, CropActivity.class);
                // The picked Uri is passed as a string under the same extras as mode 0.
                intent3.putExtra("savePath", data.toString());
                intent3.putExtra("sourceActivity", "PortraitFramesEditorActivity");
                cameraGalleryPortraitActivity.startActivity(intent3);
                return;
        }
    }
}
