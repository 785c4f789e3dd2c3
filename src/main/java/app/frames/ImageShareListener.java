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
 * Share buttons for one saved image. Mode 0 offers every app through a chooser, mode 1 targets the
 * first listed pair of packages, and any other mode targets the second pair.
 */
public final class ImageShareListener implements View.OnClickListener {
    public final int mode;

    public final ShareActivity activity;

    public final String imagePath;

    public ImageShareListener(ShareActivity shareActivity, String str, int i) {
        this.mode = i;
        this.activity = shareActivity;
        this.imagePath = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Uri uri;
        String str = this.imagePath;
        ShareActivity shareActivity = this.activity;
        switch (this.mode) {
            case 0:
                shareActivity.getClass();
                File file = new File(str);
                // A missing file ends with a toast, and no intent is built.
                if (!file.exists()) {
                    Toast.makeText(shareActivity, "Image file not found", 0).show();
                    return;
                }
                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared for the app, and the file must sit under one of its paths, or
                // getUriForFile throws.
                uri = FileProvider.getUriForFile(shareActivity, shareActivity.getPackageName() + ".provider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. It lets the receiving app read the
                // content URI.
                intent.setFlags(1);
                shareActivity.startActivity(Intent.createChooser(intent, "Share Image Using"));
                return;
            case 1:
                shareActivity.getClass();
                File file2 = new File(str);
                if (!file2.exists()) {
                    Toast.makeText(shareActivity, "Image file not found", 0).show();
                    return;
                }
                Uri facebookUri = FileProvider.getUriForFile(shareActivity, shareActivity.getPackageName() + ".provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/*");
                intent2.putExtra("android.intent.extra.STREAM", facebookUri);
                intent2.setFlags(1);
                // Only activities that can handle this SEND intent are checked. The first one
                // whose package matches gets the intent directly, with no chooser.
                Iterator<ResolveInfo> it = shareActivity.getPackageManager().queryIntentActivities(intent2, 0).iterator();
                while (it.hasNext()) {
                    String str2 = it.next().activityInfo.packageName;
                    if (str2.equals("com.facebook.katana") || str2.equals("com.facebook.lite")) {
                        intent2.setPackage(str2);
                        shareActivity.startActivity(intent2);
                        return;
                    }
                }
                // Reached only when no resolved activity belongs to a listed package.
                Toast.makeText(shareActivity, "Facebook not installed", 0).show();
                return;
            default:
                shareActivity.getClass();
                File file3 = new File(str);
                if (!file3.exists()) {
                    Toast.makeText(shareActivity, "Image file not found", 0).show();
                    return;
                }
                Uri whatsappUri = FileProvider.getUriForFile(shareActivity, shareActivity.getPackageName() + ".provider", file3);
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("image/*");
                intent3.putExtra("android.intent.extra.STREAM", whatsappUri);
                intent3.setFlags(1);
                Iterator<ResolveInfo> it2 = shareActivity.getPackageManager().queryIntentActivities(intent3, 0).iterator();
                while (it2.hasNext()) {
                    String str3 = it2.next().activityInfo.packageName;
                    if (str3.equals("com.whatsapp") || str3.equals("com.whatsapp.w4b")) {
                        intent3.setPackage(str3);
                        shareActivity.startActivity(intent3);
                        return;
                    }
                }
                Toast.makeText(shareActivity, "WhatsApp not installed", 0).show();
                return;
        }
    }
}
