package app.frames;

import android.content.Intent;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.lanvatix.kids.photo.frames.cartoon.Camera_Gallery_Selector;

/**
 * Click handler shared by several Camera_Gallery_Selector buttons. Action 0 shares, 1 goes back, 2
 * picks from the gallery, and any other value opens the camera.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;

    public final Camera_Gallery_Selector selector;


    public MenuClickListener(Camera_Gallery_Selector camera_Gallery_Selector, int action) {
        this.action = action;
        this.selector = camera_Gallery_Selector;
    }

    @Override
    public final void onClick(View view) {
        Camera_Gallery_Selector camera_Gallery_Selector = this.selector;

        switch (action) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The store link is built from the running package name, so it follows the
                // installed application id.
                intent.putExtra("android.intent.extra.TEXT", "Create and Decorate Kids Photos with Beautiful Kids Frames and Effects\nhttp://play.google.com/store/apps/details?id=" + camera_Gallery_Selector.getPackageName());
                camera_Gallery_Selector.startActivity(Intent.createChooser(intent, "Share App Via"));
                return;
            case 1:
                camera_Gallery_Selector.onBackPressed();
                return;
            case 2:

                camera_Gallery_Selector.getClass();
                Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                intent2.setType("image/*");
                Intent createChooser = Intent.createChooser(intent2, "Select Picture");
                camera_Gallery_Selector.startActivityForResult(createChooser, 1);

                return;
            default:

                camera_Gallery_Selector.getClass();
                // The camera path starts only through Dexter's CAMERA permission check. The
                // outcome goes to CameraPermissionListener in mode 1.
                Dexter.withContext(camera_Gallery_Selector).withPermission("android.permission.CAMERA").withListener(new CameraPermissionListener(camera_Gallery_Selector, 1)).check();
        }
    }
}
