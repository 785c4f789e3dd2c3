package app.frames;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.lanvatix.kids.photo.frames.cartoon.CameraGalleryPortraitActivity;

/**
 * Type 0 shares the store link, 1 goes back, 2 opens the gallery chooser, and any other value asks
 * for camera permission.
 */
public final class PortraitPhotoSourceClickListener implements View.OnClickListener {
    public final int type;
    public final CameraGalleryPortraitActivity activity;

    public PortraitPhotoSourceClickListener(CameraGalleryPortraitActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The link ends with this package name, so it always points at the installed app.
                String body = "Create and Decorate Kids Photos with Beautiful Kids Frames and Effects\nhttp://play.google.com/store/apps/details?id=" +
                        activity.getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, body);
                activity.startActivity(Intent.createChooser(share, "Share App Via"));
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any image MIME type is accepted. The chooser result comes back to the activity's
                // onActivityResult as request 1.
                pickIntent.setType("image/*");
                Intent chooser = Intent.createChooser(pickIntent, "Select Picture");
                activity.startActivityForResult(chooser, 1);
                break;
            default:
                Dexter
                        .withContext(activity)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new CameraPermissionListener(activity, 0))
                        .check();

                break;
        }
    }
}
