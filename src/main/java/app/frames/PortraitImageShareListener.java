package app.frames;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanvatix.kids.photo.frames.cartoon.SharePortraitActivity;

import java.io.File;
import java.util.Iterator;

/**
 * Share buttons for a saved portrait image. Mode 0 uses the system chooser, mode 1 sends only to
 * Facebook (or Facebook Lite), and any other mode sends only to WhatsApp (or WhatsApp Business).
 */
public final class PortraitImageShareListener implements View.OnClickListener {
    /**
     * This fixed mode chooses between the chooser and the two direct-launch branches.
     */
    public final int mode;

    public final SharePortraitActivity activity;

    /**
     * An absolute file path, read fresh on every tap.
     */
    public final String imagePath;

    public PortraitImageShareListener(SharePortraitActivity activity, String imagePath, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                File file = new File(this.imagePath);
                // Checked on each tap, so a file removed after the screen opened is caught here
                // before any URI is built.
                if (!file.exists()) {
                    Toast.makeText(this.activity, "Image file not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The authority packageName + ".provider" has to match the app's declared
                // provider. FileProvider throws IllegalArgumentException if the file lies outside
                // its configured paths.
                Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The flag grants read access on the content URI to the receiving activity.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.activity.startActivity(Intent.createChooser(intent, "Share Image Using"));
                return;
            case 1:
                File facebookFile = new File(this.imagePath);
                if (!facebookFile.exists()) {
                    Toast.makeText(this.activity, "Image file not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri facebookUri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", facebookFile);
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("image/*");
                facebookIntent.putExtra(Intent.EXTRA_STREAM, facebookUri);
                facebookIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The package manager's list is searched in order. If both Facebook packages are
                // installed, whichever comes first is launched, with no chooser.
                Iterator<ResolveInfo> facebookTargets = this.activity.getPackageManager().queryIntentActivities(facebookIntent, 0).iterator();
                while (facebookTargets.hasNext()) {
                    String packageName = facebookTargets.next().activityInfo.packageName;
                    // Only these two exact package names count. Any other app that can take images
                    // is skipped.
                    if (packageName.equals("com.facebook.katana") || packageName.equals("com.facebook.lite")) {
                        facebookIntent.setPackage(packageName);
                        this.activity.startActivity(facebookIntent);
                        return;
                    }
                }
                // Reached after the whole list is checked without a match, including when the list
                // is empty.
                Toast.makeText(this.activity, "Facebook not installed", Toast.LENGTH_SHORT).show();
                return;
            default:
                File whatsappFile = new File(this.imagePath);
                if (!whatsappFile.exists()) {
                    Toast.makeText(this.activity, "Image file not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri whatsappUri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", whatsappFile);
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("image/*");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, whatsappUri);
                whatsappIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This is the same search as mode 1, but it matches the WhatsApp and WhatsApp
                // Business packages.
                Iterator<ResolveInfo> whatsappTargets = this.activity.getPackageManager().queryIntentActivities(whatsappIntent, 0).iterator();
                while (whatsappTargets.hasNext()) {
                    String packageName = whatsappTargets.next().activityInfo.packageName;
                    if (packageName.equals("com.whatsapp") || packageName.equals("com.whatsapp.w4b")) {
                        whatsappIntent.setPackage(packageName);
                        this.activity.startActivity(whatsappIntent);
                        return;
                    }
                }
                // Shown when neither WhatsApp package resolves for the intent.
                Toast.makeText(this.activity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
