/*
 * Crop screen that loads the image at the savePath extra into a CropImageView and lists crop
 * ratios in a horizontal RecyclerView. It shows a banner ad only when the remote config key is set
 * and AdManager allows ads. A picked ratio reaches onRatioSelected through the adapter's listener
 * field and changes the crop mode. The toolbar buttons share ToolClickListener, and startEditor
 * passes a saved path on to the next editor and closes this screen.
 */
package com.lanvatix.kids.photo.frames.cartoon.crop;

import app.nativeads.AdManager;
import app.nativeads.RemoteConfig;
import app.nativeads.ShimmerAdListener;

import com.lanvatix.kids.photo.frames.cartoon.AllCroppers.cropsegment.CropImageView.CropMode;

import listeners.ToolClickListener;

import ratio.CropRatio;
import ratio.CropRatioListener;
import ratio.RatioAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanvatix.kids.photo.frames.cartoon.AllCroppers.cropsegment.CropImageView;
import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;
import com.lanvatix.kids.photo.frames.cartoon.R;

public class CropActivity extends AppCompatActivity implements CropRatioListener {
    public Bitmap bitmap;
    public CropImageView cropImageView;
    public Uri sourceUri;
    public RatioAdapter ratioAdapter;
    public RecyclerView ratioList;
    public boolean flippedHorizontally = false;
    public boolean flippedVertically = false;

    /**
     * Opens the editor named by the sourceActivity extra; any other or missing value goes to
     * EditImageActivity. The path is passed on as savePath, and finishing drops this screen from the
     * back stack.
     */
    public static void startEditor(CropActivity cropActivity, String savePath) {
        Intent intent;
        // The literal is compared first, so a missing extra fails the match instead of throwing.
        if ("PortraitFramesEditorActivity".equals(cropActivity.getIntent().getStringExtra("sourceActivity"))) {
            intent = new Intent(cropActivity, PortraitFramesEditorActivity.class);
        } else {
            intent = new Intent(cropActivity, EditImageActivity.class);
        }
        intent.putExtra("savePath", savePath);
        cropActivity.startActivity(intent);
        cropActivity.finish();
    }

    @Override
    public final void onRatioSelected(CropRatio cropRatio) {
        int ratioX = cropRatio.ratioX;
        int ratioY = cropRatio.ratioY;
        // a 10:10 ratio stands for free cropping
        if (ratioX == 10 && ratioY == 10) {
            this.cropImageView.setCropMode(CropMode.FREE);
        } else {
            // Any other pair locks the frame to that ratio; for example, 16 and 9 give a 16:9
            // crop.
            this.cropImageView.setCustomRatio(ratioX, ratioY);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fullscreen is requested before setContentView, so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
        // The savePath extra must be present; Uri.parse throws on a null string.
        this.sourceUri = Uri.parse(getIntent().getStringExtra("savePath"));
        this.cropImageView = (CropImageView) findViewById(R.id.cropView);
        ImageView closeButton = (ImageView) findViewById(R.id.crop_close);
        String adUnitId = RemoteConfig.instance.getString("BannerCrop");
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_container);
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_layout);
        RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.native_banner_layout);
        // An empty or missing config value hides the whole banner area, and no AdView is created.
        if (TextUtils.isEmpty(adUnitId)) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            if (AdManager.canShowAds(this)) {
                AdView adView = new AdView(this);
                adView.setAdUnitId(adUnitId);
                // Clearing the container first means the container holds only the AdView created
                // here.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                // The size is computed after the AdView is added to the container, so AdManager
                // can base it on that container.
                adView.setAdSize(AdManager.getAdSize(this, adContainer));
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new ShimmerAdListener(shimmerLayout, adContainer));
            } else {
                // When AdManager refuses ads, the banner area is hidden again after being made
                // visible above.
                bannerLayout.setVisibility(View.GONE);
            }
        }
        this.cropImageView.setImageURI(this.sourceUri);
        this.ratioAdapter = new RatioAdapter();
        // Without this assignment, ratio taps would never reach onRatioSelected.
        this.ratioAdapter.listener = this;
        this.ratioList = (RecyclerView) findViewById(R.id.toolList);
        this.ratioList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.ratioList.setAdapter(this.ratioAdapter);
        // The view starts in free mode, the same mode onRatioSelected picks for a 10:10 ratio.
        this.cropImageView.setCropMode(CropMode.FREE);
        // All five buttons share one listener class; the integer argument, 0 to 4, tells it which
        // button was pressed.
        findViewById(R.id.crop_rotate).setOnClickListener(new ToolClickListener(this, 0));
        findViewById(R.id.crop_save).setOnClickListener(new ToolClickListener(this, 1));
        closeButton.setOnClickListener(new ToolClickListener(this, 2));
        findViewById(R.id.crop_flip_horizontal).setOnClickListener(new ToolClickListener(this, 3));
        findViewById(R.id.crop_flip_vertical).setOnClickListener(new ToolClickListener(this, 4));
    }
}
