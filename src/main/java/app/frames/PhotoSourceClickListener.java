/*
 * Routes the photo source buttons of Camera_Gallery_Selector by action code: 0 shares a text with
 * the app's store link through a chooser, 1 acts as back, 2 opens a gallery image picker, and any
 * other value asks for the camera permission through Dexter. Image results come back to the
 * selector's onActivityResult, and the camera path continues in CameraPermissionListener.
 */
package app.frames;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.lanvatix.kids.photo.frames.cartoon.Camera_Gallery_Selector;

public final class PhotoSourceClickListener implements View.OnClickListener {
    public final int action;

    public final Camera_Gallery_Selector selector;


    public PhotoSourceClickListener(Camera_Gallery_Selector selector, int action) {
        this.action = action;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Create and Decorate Kids Photos with Beautiful Kids Frames and Effects\nhttp://play.google.com/store/apps/details?id=" + selector.getPackageName());
                selector.startActivity(Intent.createChooser(intent, "Share App Via"));
                return;
            case 1:
                selector.onBackPressed();
                return;
            case 2:
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.setType("image/*");
                // Request code 1 is nonzero, so when it is passed on as a PhotoResultCallback mode
                // it selects the gallery branch, which reads the picked Uri from the result
                // Intent.
                selector.startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), 1);
                return;
            default:
                Dexter.withContext(selector).withPermission(Manifest.permission.CAMERA).withListener(new CameraPermissionListener(selector, 1)).check();
        }
    }
}
