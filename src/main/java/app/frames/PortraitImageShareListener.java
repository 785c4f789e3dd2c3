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
 * the first listed package pair, and any other mode sends only to the second pair.
 */
public final class PortraitImageShareListener implements View.OnClickListener {
    public final int mode;

    public final SharePortraitActivity activity;

    public final String imagePath;

    public PortraitImageShareListener(SharePortraitActivity sharePortraitActivity, String str, int i) {
        this.mode = i;
        this.activity = sharePortraitActivity;
        this.imagePath = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Uri uri;
        String str = this.imagePath;
        SharePortraitActivity sharePortraitActivity = this.activity;
        switch (this.mode) {
            case 0:
                sharePortraitActivity.getClass();
                File file = new File(str);
                // The file must exist before a content URI is built. Otherwise a toast is shown
                // and nothing is shared.
                if (!file.exists()) {
                    Toast.makeText(sharePortraitActivity, "Image file not found", 0).show();
                    return;
                }
                // The "<package>.provider" authority must match the app's declared FileProvider,
                // and the file must lie under its configured paths, or getUriForFile throws.
                uri = FileProvider.getUriForFile(sharePortraitActivity, sharePortraitActivity.getPackageName() + ".provider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 grants read access on the content URI to the receiving activity.
                intent.setFlags(1);
                sharePortraitActivity.startActivity(Intent.createChooser(intent, "Share Image Using"));
                return;
            case 1:
                sharePortraitActivity.getClass();
                File file2 = new File(str);
                if (!file2.exists()) {
                    Toast.makeText(sharePortraitActivity, "Image file not found", 0).show();
                    return;
                }
                Uri facebookUri = FileProvider.getUriForFile(sharePortraitActivity, sharePortraitActivity.getPackageName() + ".provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/*");
                intent2.putExtra("android.intent.extra.STREAM", facebookUri);
                intent2.setFlags(1);
                // The intent is resolved with flags 0, and the list is walked in the order
                // returned. The first activity from an accepted package is targeted via setPackage
                // and started directly.
                Iterator<ResolveInfo> it = sharePortraitActivity.getPackageManager().queryIntentActivities(intent2, 0).iterator();
                while (it.hasNext()) {
                    String str2 = it.next().activityInfo.packageName;
                    if (str2.equals("com.facebook.katana") || str2.equals("com.facebook.lite")) {
                        intent2.setPackage(str2);
                        sharePortraitActivity.startActivity(intent2);
                        return;
                    }
                }
                // Shown when no resolved activity comes from either accepted package.
                Toast.makeText(sharePortraitActivity, "Facebook not installed", 0).show();
                return;
            default:
                sharePortraitActivity.getClass();
                File file3 = new File(str);
                if (!file3.exists()) {
                    Toast.makeText(sharePortraitActivity, "Image file not found", 0).show();
                    return;
                }
                Uri whatsappUri = FileProvider.getUriForFile(sharePortraitActivity, sharePortraitActivity.getPackageName() + ".provider", file3);
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("image/*");
                intent3.putExtra("android.intent.extra.STREAM", whatsappUri);
                intent3.setFlags(1);
                // Same lookup as above, but with the second pair of accepted package names.
                Iterator<ResolveInfo> it2 = sharePortraitActivity.getPackageManager().queryIntentActivities(intent3, 0).iterator();
                while (it2.hasNext()) {
                    String str3 = it2.next().activityInfo.packageName;
                    if (str3.equals("com.whatsapp") || str3.equals("com.whatsapp.w4b")) {
                        intent3.setPackage(str3);
                        sharePortraitActivity.startActivity(intent3);
                        return;
                    }
                }
                Toast.makeText(sharePortraitActivity, "WhatsApp not installed", 0).show();
                return;
        }
    }
}
