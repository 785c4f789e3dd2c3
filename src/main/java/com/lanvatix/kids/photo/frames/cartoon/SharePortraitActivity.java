/*
 * Portrait version of the share screen, using its own layout and listener classes. It decodes the
 * image at the path in the "check" extra into the preview view, with a toast when the extra is
 * absent or decoding fails. The native ad area is hidden when RemoteConfig gives an empty
 * "NativeShare" id, and otherwise it is shown and filled by AdManager. The preview background
 * comes from PortraitFramesEditorActivity.savedImageFile, and the share buttons receive the same
 * path as the preview. Back opens Main_Start and finishes the rest of the task.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.MultiCallback;
import app.frames.PortraitImageShareListener;
import app.frames.PortraitShareClickListener;

import app.nativeads.AdManager;
import app.nativeads.BaseActivity;
import app.nativeads.RemoteConfig;

import androidx.core.view.ViewCompat;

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

public class SharePortraitActivity extends BaseActivity {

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
        // finishAffinity closes this activity and the ones beneath it in the task that share its
        // affinity, so the editor is not reachable by going back from Main_Start.
        Intent intent = new Intent(this, Main_Start.class);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the content view is set so the first layout already fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_portrait_activity_share);
        // MultiCallback(4) pads the root view by the system window insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new MultiCallback(4));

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
            // A missing file or unsupported format makes decodeFile return null, and the image is
            // decoded at full resolution with no sampling.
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
        // Both a null and an empty id count as empty, so a missing config key hides the ad area
        // too.
        if (TextUtils.isEmpty(nativeAdId)) {
            nativeAdsLayout.setVisibility(View.GONE);

        } else {

            nativeAdsLayout.setVisibility(View.VISIBLE);

            // The container, shimmer and outer layout are passed together so AdManager has every
            // view of the ad block.
            AdManager.loadNativeAd(this, nativeAdId, nativeAdContainer, nativeShimmerLayout, nativeAdsLayout);
        }

        // Load the saved image file as a drawable and set it as the background
        previewDrawable = new BitmapDrawable(getResources(), String.valueOf(PortraitFramesEditorActivity.savedImageFile));
        // String.valueOf turns a null savedImageFile into the path "null", which decodes to
        // nothing, and getBitmap then returns null.
        previewBitmap = previewDrawable.getBitmap();

        new BitmapDrawable(getResources(), "null");
        // As a background, the saved image is drawn underneath the bitmap from setImageBitmap and
        // is visible only where that bitmap does not cover the view.
        previewImage.setBackground(previewDrawable);

        // Set up the onClickListener for share buttons
        this.backButton.setOnClickListener(new PortraitShareClickListener(this, 0));
        // PortraitShareClickListener indexes 0 to 3 choose the action, with the wallpaper button
        // using 3.
        this.shareAppButton.setOnClickListener(new PortraitShareClickListener(this, 1));
        // Tapping the preview itself uses index 2, so the preview doubles as a button.
        this.previewImage.setOnClickListener(new PortraitShareClickListener(this, 2));

        // Set up the onClickListener for the buttons that share the image path

        this.sharePictureButton.setOnClickListener(new PortraitImageShareListener(this, imagePath, 0));
        // The same imagePath goes to all three listeners, including null when the extra was
        // missing.
        this.facebookButton.setOnClickListener(new PortraitImageShareListener(this, imagePath, 1));
        this.whatsappButton.setOnClickListener(new PortraitImageShareListener(this, imagePath, 2));

        this.wallpaperButton.setOnClickListener(new PortraitShareClickListener(this, 3));
    }
}
