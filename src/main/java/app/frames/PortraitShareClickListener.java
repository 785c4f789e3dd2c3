/*
 * Handles the other buttons on SharePortraitActivity. Mode 0 goes back and mode 1 shares a text
 * with a store link. Mode 2 opens FullScreenPortrait with the image path the activity was started
 * with. Any other mode sets the activity's previewBitmap as the wallpaper and suggests the screen
 * size to the wallpaper manager.
 */
package app.frames;

import android.app.WallpaperManager;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.lanvatix.kids.photo.frames.cartoon.FullScreenPortrait;
import com.lanvatix.kids.photo.frames.cartoon.SharePortraitActivity;

import java.io.IOException;

public final class PortraitShareClickListener implements View.OnClickListener {
    public final int mode;
    public final SharePortraitActivity activity;

    public PortraitShareClickListener(SharePortraitActivity activity, int mode) {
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
                // The path comes from the "check" extra of the intent that started the activity.
                // It is null if that extra was never set, which leads to the toast below.
                String imagePath = this.activity.getIntent().getStringExtra("check");
                if (imagePath != null) {
                    Intent previewIntent = new Intent(this.activity, FullScreenPortrait.class);
                    // "share" is passed under "key", and the path goes under "image_path".
                    previewIntent.putExtra("key", "share");
                    previewIntent.putExtra("image_path", imagePath);
                    this.activity.startActivity(previewIntent);
                    return;
                }
                Toast.makeText(this.activity, "Image not found", Toast.LENGTH_SHORT).show();
                return;
            default:
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // The display's pixel size is read. A 1080x2340 screen, for example, gives width
                // 1080 and height 2340 for the suggestion below.
                this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
                try {
                    // The bitmap is applied before the dimensions are suggested. If setBitmap
                    // throws IOException, the suggestion is skipped and a failure toast is shown.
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
