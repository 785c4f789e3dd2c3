/*
 * Lets the user pick a frame from one of two lists and opens the next screen with the tapped
 * position. onCreate binds the tab views and icons to FrameSelectorClickListener instances. It
 * then builds a vertical list, whose FrameAdapter is wrapped by a NativeAdAdapter, and a
 * two-column portrait grid backed by a second FrameAdapter. Both adapters report taps to
 * onFramesClick or onPortraitClick, which forward the incoming "result" extra and the position
 * either straight to a camera/gallery screen or, when canShowInterstitial allows, through
 * openWithAd. updateTabs reads the tab fields, so onCreate must assign them before any tab click
 * arrives.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.FrameAdapter;
import app.frames.FrameResources;
import app.frames.FrameSelectorClickListener;
import app.frames.FramesClickListener;
import app.frames.PortraitClickListener;
import app.frames.AdsDatabaseHelper;

import androidx.core.content.ContextCompat;

import app.nativeads.AdAdapterConfig;
import app.nativeads.BaseActivity;
import app.nativeads.NativeAdAdapter;
import app.nativeads.RemoteConfig;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity;

/**
 * Shows frames in a vertical list with native ads mixed in and portrait frames in a two-column grid.
 * Two tabs switch between them, and both lists report clicks back to this activity.
 */
public class Frame_Selector extends BaseActivity implements FramesClickListener, PortraitClickListener {
    public RecyclerView gridRecycler;
    /**
     * Inner adapter for the frames list, stored because the NativeAdAdapter holds it as its
     * wrappedAdapter.
     */
    public FrameAdapter frameAdapter;
    public RecyclerView nativeRecycler;
    /**
     * These tab views are read by updateTabs and stay null until onCreate assigns them.
     */
    public TextView framesTabText, portraitTabText;

    public ImageView shareAppButton;
    public LinearLayout framesTab, portraitTab;
    public NestedScrollView framesScroll, portraitScroll;




    /**
     * Static so click listeners can call it with the activity. After a call exactly one scroll
     * container is visible. The chosen tab gets the filled background and white text, and the
     * other tab gets the bordered background and blue text; false is the mirror image of true.
     */
    public static void updateTabs(Frame_Selector context, boolean isFrames) {
        if (isFrames) {
            context.framesScroll.setVisibility(View.VISIBLE);
            context.portraitScroll.setVisibility(View.GONE);

            context.framesTab.setBackgroundResource(R.drawable.blue_filled_rounded);
            context.framesTabText.setTextColor(Color.WHITE);

            context.portraitTab.setBackgroundResource(R.drawable.blue_bordered_rounded);
            context.portraitTabText.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.blue));
        } else {
            context.portraitScroll.setVisibility(View.VISIBLE);
            context.framesScroll.setVisibility(View.GONE);

            context.portraitTab.setBackgroundResource(R.drawable.blue_filled_rounded);
            context.portraitTabText.setTextColor(Color.WHITE);

            context.framesTab.setBackgroundResource(R.drawable.blue_bordered_rounded);
            context.framesTabText.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.blue));
        }
    }
    @Override
    public final void onPortraitClick(int position) {
        // A missing "result" extra is null, and String.valueOf turns it into the text "null",
        // which is what gets forwarded.
        String result = getIntent().getStringExtra("result");
        // Both routes carry the same "result" and "pos" values. The ad route passes the
        // destination as a class name for LoadAdsActivity, and the direct route starts the
        // portrait camera/gallery screen itself.
        if (canShowInterstitial(Frame_Selector.this)) {
            openWithAd(position, CameraGalleryPortraitActivity.class.getCanonicalName(), String.valueOf(result));
        } else {
            Intent intent = new Intent(this, CameraGalleryPortraitActivity.class);
            intent.putExtra("result", String.valueOf(result));
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }

    @Override
    public final void onFramesClick(int position) {
        String result = getIntent().getStringExtra("result");
        // Same split as onPortraitClick, but the destination is Camera_Gallery_Selector.
        if (canShowInterstitial(Frame_Selector.this)) {
            openWithAd(position, Camera_Gallery_Selector.class.getCanonicalName(), String.valueOf(result));
        } else {
            Intent intent = new Intent(this, Camera_Gallery_Selector.class);
            intent.putExtra("result", String.valueOf(result));
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not pop the stack. It starts Main_Start and finishes this activity, so this
        // screen is not left underneath.
        Intent i = new Intent(Frame_Selector.this, Main_Start.class);
        startActivity(i);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the layout is inflated into the fullscreen
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frame_selector);

        AdsDatabaseHelper dbHelper = new AdsDatabaseHelper(this);
        ProgressBar progressBarAd = findViewById(R.id.adsdemo);
        ProgressBar progressBarAds = findViewById(R.id.adsdemo2);

        framesTab = findViewById(R.id.framesTab);
        portraitTab = findViewById(R.id.stickersTab);
        framesScroll = findViewById(R.id.framesScroll);
        portraitScroll = findViewById(R.id.stickersScroll);
        framesTabText = findViewById(R.id.framesTabText);
        portraitTabText = findViewById(R.id.stickersTabText);
        shareAppButton = findViewById(R.id.closeImage);
        // Codes 0 and 1 go to the two tabs, 2 to the view stored as shareAppButton and 3 to the
        // back icon. The listener decides what each code does.
        framesTab.setOnClickListener(new FrameSelectorClickListener(this,0));
        portraitTab.setOnClickListener(new FrameSelectorClickListener(this,1));
        shareAppButton.setOnClickListener(new FrameSelectorClickListener(this,2));
        ImageView backIcon = findViewById(R.id.hagIcon);

        backIcon.setOnClickListener(new FrameSelectorClickListener(this,3));

        // Both lists read RemoteConfig.instance or FrameResources, so those must be ready before
        // this activity is created.
        setupNativeList();
        setupPortraitGrid();
    }



    public final void setupNativeList() {
        nativeRecycler = findViewById(R.id.nativeRecycler);
        nativeRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        nativeRecycler.setLayoutManager(layoutManager);
        // Clicks are wired on the inner FrameAdapter. The NativeAdAdapter built below wraps it, so
        // frame taps still reach onFramesClick or onPortraitClick.
        frameAdapter = new FrameAdapter(getApplicationContext(), FrameResources.frameThumbIds, "main", 1);
        frameAdapter.listener = this;
        // The "NativeMainListing" value is copied into adConfig unchanged, even when it is empty.
        String nativeAdUnit = RemoteConfig.instance.getString("NativeMainListing");

        AdAdapterConfig adConfig = new AdAdapterConfig();
        adConfig.adUnitId = nativeAdUnit;
        adConfig.wrappedAdapter = this.frameAdapter;
        // The size is fixed to "small", so adConfig.adSize is always 0. Values 1 and 2 are
        // only reached if this string changes.
        String adSize = "small".toLowerCase();
        if (adSize.equals("small")) {
            adConfig.adSize = 0;
        } else if (adSize.equals("medium")) {
            adConfig.adSize = 1;
        } else {
            adConfig.adSize = 2;
        }
        adConfig.itemLayoutId = R.layout.main_adapter_layout1;
        adConfig.adContainerId = R.id.containerId;
        // Reload and an interval of 10 are handed to NativeAdAdapter as they are. How ads are
        // spaced among frame rows is decided there.
        adConfig.reloadEachTime = true;
        adConfig.adInterval = 10;
        NativeAdAdapter adapter = new NativeAdAdapter(adConfig);
        nativeRecycler.setAdapter(adapter);
    }
    public final void setupPortraitGrid() {
        gridRecycler = findViewById(R.id.gridRecycler);
        gridRecycler.setHasFixedSize(true);
        // Two columns. The frames list above uses one vertical column instead.
        gridRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Portrait frames use the same adapter class as frames, with a different id list and 0 as
        // the last argument.
        FrameAdapter portraitAdapter = new FrameAdapter(getApplicationContext(), FrameResources.portraitThumbIds, "main", 0);
        portraitAdapter.listener = this;
        gridRecycler.setAdapter(portraitAdapter);
    }


    /**
     * Sends the destination class under "nextclassname" and the "InterstitialMailList" unit id. It
     * adds the same "result" and "pos" extras the direct route uses, plus a fixed "check" value,
     * so LoadAdsActivity can pass them on.
     */
    public final void openWithAd(int position, String className, String result) {
        Intent intent = new Intent(Frame_Selector.this, LoadAdsActivity.class);
        intent.putExtra("nextclassname", className);
        String interstitialId = RemoteConfig.instance.getString("InterstitialMailList");
        intent.putExtra("interstitialid", interstitialId);
        intent.putExtra("result", result);
        intent.putExtra("pos", position);
        intent.putExtra("check", "KeyOne");
        startActivity(intent);
    }
}
