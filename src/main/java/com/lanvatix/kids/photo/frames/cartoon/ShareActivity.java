/*
 * Shows a finished picture along with share actions. It decodes the file named by the "check"
 * extra into the preview, or shows a toast when the path is missing or the file cannot be decoded.
 * A native ad block is shown and loaded only when RemoteConfig has a non-empty "NativeShare" id.
 * The preview's background is then set from EditImageActivity.savedImageFile, and the buttons get
 * ShareClickListener or ImageShareListener instances, the latter carrying the same image path.
 * Back returns to Main_Start and closes the rest of the task.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.ImageShareListener;
import app.frames.ShareClickListener;

import app.nativeads.AdManager;
import app.nativeads.BaseActivity;
import app.nativeads.RemoteConfig;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ShareActivity extends BaseActivity {

    public ImageView backButton;
    public ImageView shareAppButton;
    public ImageView facebookButton;
    public ImageView wallpaperButton;
    public ImageView whatsappButton;
    public ImageView sharePictureButton;
    public ImageView previewImage;
    public Bitmap previewBitmap;
    public BitmapDrawable previewDrawable;

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so back from Main_Start leaves the app instead of returning to the editor.
        Intent intent = new Intent(this, Main_Start.class);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the screen is full-screen from its first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_activity_share);

        // Initialize the views
        this.sharePictureButton = (ImageView) findViewById(R.id.first_image);
        this.facebookButton = (ImageView) findViewById(R.id.second_image);
        this.whatsappButton = (ImageView) findViewById(R.id.third_image);

        this.wallpaperButton = (ImageView) findViewById(R.id.home);
        ImageViewTouch outputImageView = (ImageViewTouch) findViewById(R.id.output_image);
        this.previewImage = (ImageView) findViewById(R.id.preview_image);
        RelativeLayout imageLayout = findViewById(R.id.image_layout);
        this.backButton = (ImageView) findViewById(R.id.first_share_btn);
        this.shareAppButton = (ImageView) findViewById(R.id.second_share_btn);

        // Get the image path from the intent
        String imagePath = getIntent().getStringExtra("check");
        Log.d("My_ImagePath", "Image Path2: " + imagePath);

        if (imagePath != null) {
            // decodeFile loads the whole image at full size and returns null for a missing or
            // unreadable file, which the else branch reports.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                previewImage.setImageBitmap(bitmap);
            } else {
                // Handle the case where the bitmap could not be decoded (e.g., corrupted file)
                Toast.makeText(this, "Failed to decode image", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Handle the case where the imagePath is null (e.g., missing extra)
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
        }

        String nativeAdId = RemoteConfig.instance.getString("NativeShare");
        TemplateView nativeAdContainer = findViewById(R.id.myTemplateass);

        ShimmerFrameLayout nativeShimmerLayout = findViewById(R.id.nativeShammerLayout);
        RelativeLayout nativeAdsLayout = findViewById(R.id.nativeAdsLayout);
        // isEmpty is true for both null and "", so a missing config value also hides the ad area.
        if (TextUtils.isEmpty(nativeAdId)) {
            nativeAdsLayout.setVisibility(View.GONE);

        } else {

            nativeAdsLayout.setVisibility(View.VISIBLE);

            // AdManager receives the ad container, the shimmer placeholder and the outer layout
            // together.
            AdManager.loadNativeAd(this, nativeAdId, nativeAdContainer, nativeShimmerLayout, nativeAdsLayout);
        }

        // Load the saved image file as a drawable and set it as the background
        previewDrawable = new BitmapDrawable(getResources(), String.valueOf(EditImageActivity.savedImageFile));
        // The drawable was built from String.valueOf of the static savedImageFile, which gives the
        // text "null" when that field is null; then no file decodes and getBitmap returns null.
        previewBitmap = previewDrawable.getBitmap();

        new BitmapDrawable(getResources(), "null");
        // The background is drawn behind the bitmap set by setImageBitmap, so it shows only where
        // that bitmap leaves the view uncovered.
        previewImage.setBackground(previewDrawable);

        // Set up the onClickListener for share buttons
        this.backButton.setOnClickListener(new ShareClickListener(this, 0));
        // ShareClickListener indexes 0 to 3 select the action for each view, with the wallpaper
        // button using 3. They must stay distinct.
        this.shareAppButton.setOnClickListener(new ShareClickListener(this, 1));
        this.previewImage.setOnClickListener(new ShareClickListener(this, 2));

        // Set up the onClickListener for the buttons that share the image path
        this.sharePictureButton.setOnClickListener(new ImageShareListener(this, imagePath, 0));
        // imagePath is passed as read, so each of these listeners gets null when the "check" extra
        // was absent.
        this.facebookButton.setOnClickListener(new ImageShareListener(this, imagePath, 1));
        this.whatsappButton.setOnClickListener(new ImageShareListener(this, imagePath, 2));

        this.wallpaperButton.setOnClickListener(new ShareClickListener(this, 3));



    }
}
