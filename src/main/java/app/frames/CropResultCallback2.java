package app.frames;

import android.content.Intent;
import android.net.Uri;

import com.lanvatix.kids.photo.frames.cartoon.Camera_Gallery_Selector;
import com.lanvatix.kids.photo.frames.cartoon.crop.CropActivity;

/**
 * Result callback for Camera_Gallery_Selector. Mode 0 handles a camera capture and any other mode
 * handles a gallery pick. Both pass a URI string to CropActivity under "savePath".
 * Camera_Gallery_Selector.onActivityResult calls it with the request code as the mode.
 */
public final class CropResultCallback2 {
    public final int mode;

    public final Camera_Gallery_Selector selector;


    public CropResultCallback2(Camera_Gallery_Selector camera_Gallery_Selector, int mode) {
        this.mode = mode;
        this.selector = camera_Gallery_Selector;
    }

    public final void onActivityResult(int resultCode, Intent resultData) {
        Camera_Gallery_Selector camera_Gallery_Selector = this.selector;
        switch (this.mode) {
            case 0:
                camera_Gallery_Selector.getClass();
                // -1 is the value of Activity.RESULT_OK. The capture was written to photoUri
                // beforehand, so that URI is forwarded as it is.
                if (resultCode == -1) {
                    String str = camera_Gallery_Selector.photoUri.toString();
                    Intent intent =new Intent(camera_Gallery_Selector, CropActivity.class);
                    intent.putExtra("savePath", str);
                    intent.putExtra("sourceActivity", "EditImageActivity");
                    camera_Gallery_Selector.startActivity(intent);
                    return;
                } else if (camera_Gallery_Selector.photoUri != null) {
                    // photoUri is a FileProvider Uri, so the provider deletes the temp file.
                    camera_Gallery_Selector.getContentResolver().delete(camera_Gallery_Selector.photoUri, null, null);
                    return;
                } else {
                    return;
                }
            default:
                camera_Gallery_Selector.getClass();
                if (resultCode == -1) {
                    Intent intent = resultData;
                    // A missing returned intent ends the callback without opening the cropper.
                    if (intent != null) {
                        Uri data = intent.getData();
                        Intent cropIntent = new Intent(camera_Gallery_Selector, CropActivity.class);
                        cropIntent.putExtra("savePath", data.toString());
                        cropIntent.putExtra("sourceActivity", "EditImageActivity");
                        camera_Gallery_Selector.startActivity(cropIntent);
                        return;
                    }
                    return;
                }
                return;
        }
    }


}
