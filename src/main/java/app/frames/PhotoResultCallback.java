package app.frames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanvatix.kids.photo.frames.cartoon.Camera_Gallery_Selector;
import com.lanvatix.kids.photo.frames.cartoon.crop.CropActivity;

/**
 * Result callback for Camera_Gallery_Selector. Mode 0 handles a camera capture and any other mode
 * handles a gallery pick. Both pass a URI string to CropActivity under "savePath".
 * Camera_Gallery_Selector.onActivityResult calls it with the request code as the mode.
 */
public final class PhotoResultCallback {
    public final int mode;

    public final Camera_Gallery_Selector selector;


    public PhotoResultCallback(Camera_Gallery_Selector selector, int mode) {
        this.mode = mode;
        this.selector = selector;
    }

    public final void onActivityResult(int resultCode, Intent resultData) {
        switch (this.mode) {
            case 0:
                // The capture was written to photoUri beforehand, so on RESULT_OK that URI is
                // forwarded as it is.
                if (resultCode == Activity.RESULT_OK) {
                    String savePath = selector.photoUri.toString();
                    Intent intent = new Intent(selector, CropActivity.class);
                    intent.putExtra("savePath", savePath);
                    intent.putExtra("sourceActivity", "EditImageActivity");
                    selector.startActivity(intent);
                    return;
                } else if (selector.photoUri != null) {
                    // photoUri is a FileProvider Uri, so the provider deletes the temp file.
                    selector.getContentResolver().delete(selector.photoUri, null, null);
                    return;
                } else {
                    return;
                }
            default:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing returned intent ends the callback without opening the cropper.
                    if (resultData != null) {
                        Uri data = resultData.getData();
                        Intent cropIntent = new Intent(selector, CropActivity.class);
                        cropIntent.putExtra("savePath", data.toString());
                        cropIntent.putExtra("sourceActivity", "EditImageActivity");
                        selector.startActivity(cropIntent);
                        return;
                    }
                    return;
                }
                return;
        }
    }


}
