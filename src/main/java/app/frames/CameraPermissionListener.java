/*
 * Dexter permission callbacks for taking a photo, shared by two activities: type 0 works on
 * CameraGalleryPortraitActivity and any other type on Camera_Gallery_Selector. When permission is
 * granted, a timestamped JPEG temp file is created in the external cache directory and exposed
 * through the app's FileProvider. Its URI is stored in the activity's photoUri and given to the
 * camera intent as EXTRA_OUTPUT, which is started with request code 0. A permanent denial shows a
 * dialog that offers the app settings or Cancel; a denial that is not permanent does nothing.
 * Rationale callbacks always continue the request without showing any explanation.
 */
package app.frames;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.lanvatix.kids.photo.frames.cartoon.CameraGalleryPortraitActivity;
import com.lanvatix.kids.photo.frames.cartoon.Camera_Gallery_Selector;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.nativeads.BaseActivity;

public final class CameraPermissionListener implements PermissionListener {
    /**
     * 0 selects the portrait activity and any other value selects the selector activity; the
     * dialog listeners receive 0 or 1 to match.
     */
    public final int type;
    /**
     * Must be the activity type that type implies, because each callback casts it without
     * checking.
     */
    public final BaseActivity activity;

    public CameraPermissionListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

        switch (this.type) {
            case 0:
                // The dialog appears only for a permanent denial, because the system will not show
                // its own prompt again.
                if (permissionDeniedResponse.isPermanentlyDenied()) {
                    CameraGalleryPortraitActivity portraitActivity = (CameraGalleryPortraitActivity) activity;
                    AlertDialog.Builder builder = new AlertDialog.Builder(portraitActivity);

                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    // The settings and cancel listeners get the same type as this listener; both
                    // of them treat types 0 and 1 alike.
                    SettingsButtonListener settingsListener = new SettingsButtonListener(
                            portraitActivity, 0);

                    builder.setPositiveButton("GOTO SETTINGS", settingsListener);
                    DialogButtonListener cancelListener = new DialogButtonListener(
                            0);

                    builder.setNegativeButton("Cancel", cancelListener);
                    builder.create().show();
                }
                return;

            default:
                // Same dialog as case 0, built on the selector activity, with type 1 given to both
                // button listeners.
                if (permissionDeniedResponse.isPermanentlyDenied()) {
                    Camera_Gallery_Selector selector = (Camera_Gallery_Selector) activity;
                    AlertDialog.Builder builder = new AlertDialog.Builder(selector);

                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    SettingsButtonListener settingsListener = new SettingsButtonListener(selector, 1);

                    builder.setPositiveButton("GOTO SETTINGS", settingsListener);
                    DialogButtonListener cancelListener = new DialogButtonListener(
                            1);

                    builder.setNegativeButton("Cancel", cancelListener);
                    builder.create().show();
                }
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {

        // Stays null if createTempFile throws; the camera is then not launched.
        File photoFile = null;

        switch (this.type) {
            case 0:
                CameraGalleryPortraitActivity portraitActivity = (CameraGalleryPortraitActivity) activity;
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The intent is sent only when some activity can handle it; otherwise the grant
                // has no visible effect.
                if (cameraIntent.resolveActivity(portraitActivity.getPackageManager()) != null) {

                    // Gives a prefix such as JPEG_<yyyyMMdd>_140509_ for a shot at 14:05:09.
                    // createTempFile adds random characters before .jpg, so two shots in the same
                    // second still get different files.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String imageFileName = "JPEG_" + timeStamp + "_";

                    // getExternalCacheDir returns null when external storage is unavailable, and
                    // createTempFile then falls back to the default temp directory.
                    File storageDir = portraitActivity.getExternalCacheDir();
                    try {
                        photoFile = File.createTempFile(
                                imageFileName,  /* prefix */
                                ".jpg",         /* suffix */
                                storageDir      /* directory */
                        );

                    } catch (IOException ex) {
                        ex.printStackTrace();

                    }

                    if (photoFile != null) {

                        // The authority is the package name plus .provider. It must match a
                        // provider declared for this app, or getUriForFile throws
                        // IllegalArgumentException.
                        portraitActivity.photoUri = FileProvider.getUriForFile(portraitActivity,
                                portraitActivity.getApplicationContext().getPackageName() + ".provider",
                                photoFile);
                        // With EXTRA_OUTPUT set, the camera writes the full-size image to this URI
                        // instead of returning a thumbnail.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, portraitActivity.photoUri);


                        // photoUri is set on the activity before launch, so it is already there
                        // when the result for request code 0 comes back.
                        portraitActivity.startActivityForResult(cameraIntent, 0);
                    }
                }


                return;

            default:
                // Same capture flow as case 0, on the selector activity.
                Camera_Gallery_Selector selector = (Camera_Gallery_Selector) activity;
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (captureIntent.resolveActivity(selector.getPackageManager()) != null) {


                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String imageFileName = "JPEG_" + timeStamp + "_";

                    File storageDir = selector.getExternalCacheDir();
                    try {
                        photoFile = File.createTempFile(
                                imageFileName,  /* prefix */
                                ".jpg",         /* suffix */
                                storageDir      /* directory */
                        );

                    } catch (IOException ex) {
                        ex.printStackTrace();

                    }

                    if (photoFile != null) {

                        selector.photoUri = FileProvider.getUriForFile(selector,
                                selector.getApplicationContext().getPackageName() + ".provider",
                                photoFile);
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, selector.photoUri);

                        selector.startActivityForResult(captureIntent, 0);
                    }
                }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Both branches do the same thing, so the type makes no difference here.
        switch (this.type) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
        }
    }
}
