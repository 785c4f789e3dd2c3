/*
 * Home screen whose onCreate runs the start-up steps in order. It requests camera and storage
 * permissions, shows a banner when remote config supplies a unit id, and starts the consent info
 * update. It initializes mobile ads at most once per process and checks for an app update. It
 * seeds the product table when the table is empty and wires four buttons to
 * MainStartClickListener. Back opens a NativeBottomSheet instead of leaving the activity.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.callbacks.SharedCallback;

import D1.ConsentSuccessListener;

import app.frames.AdsDatabaseHelper;
import app.frames.MainStartClickListener;
import app.frames.MultiCallback;
import app.frames.RateDialog;

import androidx.core.content.ContextCompat;

import app.nativeads.AdManager;
import app.nativeads.BackPressHandler;
import app.nativeads.BaseActivity;
import app.nativeads.NativeBottomSheet;
import app.nativeads.RemoteConfig;

import androidx.core.app.ActivityCompat;

import V2.ConsentState;

import a.AppUpdateState;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import icons.IconEventHandler;

public class Main_Start extends BaseActivity implements BackPressHandler {

    public AdsDatabaseHelper dbHelper;

    public RelativeLayout framesButton, albumButton, rateButton, settingsButton;
    public Animation fadeAnimation;

    @Override
    public final void onBackPressed() {
        NativeBottomSheet bottomSheet = new NativeBottomSheet();
        bottomSheet.show(getSupportFragmentManager(), "ActionBottomDialog");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        // Permissions are asked for before any ad or database work starts.
        checkAndRequestPermissions();

        String bannerId = RemoteConfig.instance.getString("BannerListing");
        FrameLayout bannerAdContainer = findViewById(R.id.ad_container);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_layout);

        RelativeLayout nativeBannerLayout = findViewById(R.id.native_banner_layout);

        // A null or empty banner id hides the banner area and keeps system UI visible. Otherwise
        // the window goes immersive sticky fullscreen with navigation hidden, and
        // AdManager.loadBanner gets the container, shimmer and layout.
        if (TextUtils.isEmpty(bannerId)) {
            nativeBannerLayout.setVisibility(View.GONE);

            AdManager.getInstance().configureSystemUi(getWindow(), View.SYSTEM_UI_FLAG_VISIBLE);

        } else {
            nativeBannerLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().configureSystemUi(getWindow(), View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            AdManager.loadBanner(this, bannerId, bannerAdContainer, shimmerLayout, nativeBannerLayout);
        }

        // The consent information is stored in ConsentState.consentInformation so other classes
        // can read it. The update request is asynchronous and reports to the success and failure
        // callbacks.
        ConsentRequestParameters consentRequestParams = new ConsentRequestParameters.Builder().build();

        (ConsentState.consentInformation = UserMessagingPlatform.getConsentInformation(this))
                .requestConsentInfoUpdate(this, consentRequestParams,
                        new ConsentSuccessListener(this, 6),new MultiCallback(8)
                );

        // canRequestAds reflects consent already stored, because the update just requested may
        // still be running. getAndSet(true) makes MobileAds.initialize run once per process even
        // when onCreate runs again.
        if (ConsentState.consentInformation.canRequestAds()
                && !ConsentState.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this);
        }
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // The update manager is kept in AppUpdateState so the success callback and later code can
        // reach it.
        AppUpdateState.updateManager = appUpdateManager;
        Task task = appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(new SharedCallback(this, 20));
        task.addOnFailureListener(new IconEventHandler(17));

        dbHelper = new AdsDatabaseHelper(Main_Start.this);
        ArrayList<IconEventHandler> array_list = new ArrayList<>();
        SQLiteDatabase sd = dbHelper.getWritableDatabase();
        // Rows are read highest id first. Each row only adds one element to array_list, so the
        // list size equals the row count.
        Cursor cursor = sd.rawQuery("SELECT  * FROM product ORDER BY id DESC", null);
        if (cursor.moveToFirst()) {
            do {
                int p_position = cursor.getInt(2);
                String product_url = cursor.getString(1);
                IconEventHandler pm = new IconEventHandler(2);
                array_list.add(pm);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // A table with rows requests permissions again. An empty table is seeded with seven
        // positions from 4 to 34, spaced five apart.
        if (array_list.size() > 0) {
            checkAndRequestPermissions();
        } else {
            dbHelper.insertPosition(4);
            dbHelper.insertPosition(9);
            dbHelper.insertPosition(14);
            dbHelper.insertPosition(19);
            dbHelper.insertPosition(24);
            dbHelper.insertPosition(29);
            dbHelper.insertPosition(34);
        }

        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_animation);

        RateDialog rateDialog = new RateDialog(this);
        rateDialog.starter = this;

        framesButton = findViewById(R.id.frame_selector);
        albumButton = findViewById(R.id.camera_press);
        rateButton = findViewById(R.id.rate_us);
        settingsButton = findViewById(R.id.album);

        // Codes 0 to 3 tell MainStartClickListener which button was pressed. The same listener
        // class handles all four.
        framesButton.setOnClickListener(new MainStartClickListener(this,0));
        albumButton.setOnClickListener(new MainStartClickListener(this,1));
        settingsButton.setOnClickListener(new MainStartClickListener(this,2));
        rateButton.setOnClickListener(new MainStartClickListener(this,3));
    }

    /**
     * Builds a list of only the permissions not yet granted and asks for them in one request under
     * code 10001. When all three are granted, nothing is requested.
     */
    public final void checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(Main_Start.this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(Main_Start.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(Main_Start.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(Main_Start.this, listPermissionsNeeded.toArray(new String[0]), 10001);
        }
    }
}
