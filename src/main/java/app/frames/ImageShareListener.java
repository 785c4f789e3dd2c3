package app.frames;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanvatix.kids.photo.frames.cartoon.ShareActivity;

import java.io.File;
import java.util.Iterator;

/**
 * The activity, the path and the mode are fixed at construction. Only the branch chosen by mode
 * differs between the share buttons.
 */
public final class ImageShareListener implements View.OnClickListener {
    public final int mode;

    public final ShareActivity activity;

    public final String imagePath;

    public ImageShareListener(ShareActivity activity, String imagePath, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String path = this.imagePath;
        ShareActivity shareActivity = this.activity;
        switch (this.mode) {
            case 0:
                File file = new File(path);
                // Existence is checked at tap time, so a file deleted after the screen opened
                // gives a toast instead of an empty share.
                if (!file.exists()) {
                    Toast.makeText(shareActivity, "Image file not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The authority is packageName + ".provider" and must match the provider the app
                // declares. FileProvider throws IllegalArgumentException for a file outside its
                // configured paths.
                Uri uri = FileProvider.getUriForFile(shareActivity, shareActivity.getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant lets the receiving app read the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareActivity.startActivity(Intent.createChooser(intent, "Share Image Using"));
                return;
            case 1:
                File facebookFile = new File(path);
                if (!facebookFile.exists()) {
                    Toast.makeText(shareActivity, "Image file not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri facebookUri = FileProvider.getUriForFile(shareActivity, shareActivity.getPackageName() + ".provider", facebookFile);
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("image/*");
                facebookIntent.putExtra(Intent.EXTRA_STREAM, facebookUri);
                facebookIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The resolved activities are walked in the order the package manager returns
                // them. The first one from either Facebook package wins, and setPackage makes the
                // intent go straight to it with no chooser.
                Iterator<ResolveInfo> facebookCandidates = shareActivity.getPackageManager().queryIntentActivities(facebookIntent, 0).iterator();
                while (facebookCandidates.hasNext()) {
                    String packageName = facebookCandidates.next().activityInfo.packageName;
                    if (packageName.equals("com.facebook.katana") || packageName.equals("com.facebook.lite")) {
                        facebookIntent.setPackage(packageName);
                        shareActivity.startActivity(facebookIntent);
                        return;
                    }
                }
                // Reached when no resolved activity matches, including when the query returns an
                // empty list.
                Toast.makeText(shareActivity, "Facebook not installed", Toast.LENGTH_SHORT).show();
                return;
            default:
                File whatsappFile = new File(path);
                if (!whatsappFile.exists()) {
                    Toast.makeText(shareActivity, "Image file not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri whatsappUri = FileProvider.getUriForFile(shareActivity, shareActivity.getPackageName() + ".provider", whatsappFile);
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("image/*");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, whatsappUri);
                whatsappIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This is the same direct-launch search as mode 1, matching the two WhatsApp
                // package names instead.
                Iterator<ResolveInfo> whatsappCandidates = shareActivity.getPackageManager().queryIntentActivities(whatsappIntent, 0).iterator();
                while (whatsappCandidates.hasNext()) {
                    String packageName = whatsappCandidates.next().activityInfo.packageName;
                    if (packageName.equals("com.whatsapp") || packageName.equals("com.whatsapp.w4b")) {
                        whatsappIntent.setPackage(packageName);
                        shareActivity.startActivity(whatsappIntent);
                        return;
                    }
                }
                // Shown when neither WhatsApp package can handle the image intent.
                Toast.makeText(shareActivity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
