package app.frames;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "GOTO SETTINGS" button of the camera-permission dialog (CameraPermissionListener): closes the
 * dialog and opens this app's page in the system settings, where the permission can be granted.
 * Type 0 comes from CameraGalleryPortraitActivity, 1 from Camera_Gallery_Selector; both do the same.
 */
public final class SettingsButtonListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;

    public SettingsButtonListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
