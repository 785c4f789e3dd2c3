/*
 * Handles the other buttons on ShareActivity. Mode 0 goes back and mode 1 shares a text with a
 * store link. Mode 2 opens FullScreen_Preview with the image path the activity was started with.
 * Any other mode sets the activity's previewBitmap as the wallpaper and suggests the screen size.
 */
package app.frames;

import android.app.WallpaperManager;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.lanvatix.kids.photo.frames.cartoon.FullScreen_Preview;
import com.lanvatix.kids.photo.frames.cartoon.ShareActivity;

import java.io.IOException;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareActivity activity;

    public ShareClickListener(ShareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Create and Decorate Kids Photos with Beautiful Frames and Effects.\nhttp://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                this.activity.startActivity(Intent.createChooser(intent, "Share App Via"));
                return;
            case 2:
                // The "check" extra comes from the intent that launched ShareActivity. A missing
                // extra gives null and the "Image not found" toast.
                String imagePath = this.activity.getIntent().getStringExtra("check");
                if (imagePath != null) {
                    Intent previewIntent = new Intent(this.activity, FullScreen_Preview.class);
                    // The preview receives "share" under "key" and the path under "image_path".
                    previewIntent.putExtra("key", "share");
                    previewIntent.putExtra("image_path", imagePath);
                    this.activity.startActivity(previewIntent);
                    return;
                }
                Toast.makeText(this.activity, "Image not found", Toast.LENGTH_SHORT).show();
                return;
            default:
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Reads the display's pixel size. For example, a 720x1600 screen yields width 720
                // and height 1600.
                this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
                try {
                    // The bitmap is applied first. An IOException from setBitmap skips the
                    // dimension suggestion and shows the failure toast instead.
                    wallpaperManager.setBitmap(this.activity.previewBitmap);
                    wallpaperManager.suggestDesiredDimensions(width, height);
                    Toast.makeText(this.activity, "Wallpaper Set Successfully", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
