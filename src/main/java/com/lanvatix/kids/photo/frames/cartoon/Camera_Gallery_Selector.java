/*
 * Lets the user choose the camera or the gallery as the photo source for a regular frame, with a
 * preview of the frame thumbnail given by "pos". A banner ad loads only when remote config
 * supplies the "BannerMain" id. Only results 0 and 1 are handled, and both go to
 * PhotoResultCallback. Back always returns to Frame_Selector.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.PhotoResultCallback;
import app.frames.FrameResources;
import app.frames.PhotoSourceClickListener;

import app.nativeads.AdManager;
import app.nativeads.BaseActivity;
import app.nativeads.RemoteConfig;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Same camera or gallery choice as the portrait screen, but previews FrameResources.frameThumbIds
 * and reports through PhotoResultCallback.
 */
public class Camera_Gallery_Selector extends BaseActivity {

    /**
     * Static, so the chosen frame index is shared beyond this instance; it is set from the "pos"
     * extra.
     */
    public static int position;

    public static ImageView previewImage;

    public RelativeLayout galleryButton;

    public RelativeLayout cameraButton;

    public RelativeLayout extraOption;

    public Uri photoUri;

    /**
     * The camera is started with request 0 and the gallery chooser with request 1; each result
     * goes to PhotoResultCallback in the mode of the same number.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code reaches only the superclass.
        if (requestCode == 0 || requestCode == 1) {
            new PhotoResultCallback(this, requestCode).onActivityResult(resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, Frame_Selector.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera_gallery);
        String bannerId = RemoteConfig.instance.getString("BannerMain");
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_container);
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_layout);
        RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.native_banner_layout);
        // An empty or null id hides the banner area and sets the system UI flags back to visible.
        if (TextUtils.isEmpty(bannerId)) {
            bannerLayout.setVisibility(View.GONE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            // immersive fullscreen while the banner is shown
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            AdManager.loadBanner(this, bannerId, adContainer, shimmerLayout, bannerLayout);
        }
        this.extraOption = (RelativeLayout) findViewById(R.id.extra_option);
        this.cameraButton = (RelativeLayout) findViewById(R.id.btn_camera);
        this.galleryButton = (RelativeLayout) findViewById(R.id.btn_gallery);
        ImageView shareAppButton = (ImageView) findViewById(R.id.iv_share_app);
        // On API 21 and below the extra option row is hidden; otherwise the camera entry is
        // forced visible.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            this.extraOption.setVisibility(View.GONE);
        } else {
            this.cameraButton.setVisibility(View.VISIBLE);
        }
        // Listener modes: 0 for share, 1 for back, 2 for gallery and 3 for camera.
        shareAppButton.setOnClickListener(new PhotoSourceClickListener(this, 0));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new PhotoSourceClickListener(this, 1));
        previewImage = (ImageView) findViewById(R.id.frame_preview);
        position = getIntent().getIntExtra("pos", 0);
        // "pos" defaults to 0 and must index FrameResources.frameThumbIds, or the lookup throws.
        previewImage.setBackgroundResource(FrameResources.frameThumbIds[position]);
        this.galleryButton.setOnClickListener(new PhotoSourceClickListener(this, 2));
        this.cameraButton.setOnClickListener(new PhotoSourceClickListener(this, 3));
    }

}
