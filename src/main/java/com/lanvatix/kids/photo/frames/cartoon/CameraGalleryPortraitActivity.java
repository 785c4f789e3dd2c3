/*
 * Lets the user pick a photo for a portrait frame, either from the camera or from the gallery,
 * with a preview of the frame chosen by the "pos" extra. onActivityResult passes request codes 0
 * and 1 to PortraitPhotoResultCallback. Codes 33 (a captured file) and 22 (a gallery uri) open
 * PortraitFramesEditorActivity directly on API 21 and below, and go through UCrop first on later
 * versions. The image is shared through the static photoUri, and position and previewImage are
 * static as well.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.PortraitPhotoSourceClickListener;
import app.frames.PortraitPhotoResultCallback;
import app.frames.FrameResources;
import app.frames.MultiCallback;

import app.nativeads.AdManager;
import app.nativeads.BaseActivity;
import app.nativeads.RemoteConfig;


import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

public class CameraGalleryPortraitActivity extends BaseActivity {

    /**
     * Index into FrameResources.portraitThumbIds, read from the "pos" extra in onCreate.
     */
    public static int position;

    /**
     * The image handed on for editing; the code-33, code-22 and crop-result branches all write it.
     */
    public static Uri photoUri;

    public static ImageView previewImage;

    public RelativeLayout galleryButton;

    public RelativeLayout cameraButton;

    public RelativeLayout extraOption;

    public Uri imageUri;

    /**
     * Starts as an empty string rather than null; the code-22 branch sets it to the path of the
     * new crop destination file.
     */
    public String currentPhotoPath = "";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The camera is started with request 0 and the gallery chooser with request 1; each result
        // goes to PortraitPhotoResultCallback in the mode of the same number.
        if (requestCode == 0 || requestCode == 1) {
            new PortraitPhotoResultCallback(this, requestCode).onActivityResult(resultCode, intent);
            return;
        }
        // Cancelled results fall through and change nothing.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            if (this.currentPhotoPath != null) {
                // Strips a "file:" prefix so that a path stored as a uri string still builds a
                // plain File, for example "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg".
                Uri photoFileUri = Uri.fromFile(new File(this.currentPhotoPath.replace("file:", "")));
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    photoUri = photoFileUri;
                    Log.d("GetUri", "onActivityResult1: " + photoFileUri);
                    startActivity(new Intent(this, PortraitFramesEditorActivity.class));
                } else {
                    // Source and destination are the same uri, so the crop overwrites the captured
                    // file, capped at 480 by 800. The result comes back as UCrop.REQUEST_CROP.
                    UCrop.of(photoFileUri, photoFileUri).withMaxResultSize(480, 800).withAspectRatio(0.0f, 0.0f).start(this);
                }
            } else {
                Log.e("CameraError", "Photo path is null");
                Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (intent != null) {
                // This branch only stores the cropped uri; it does not start the editor.
                photoUri = UCrop.getOutput(intent);
                Log.d("GetUri", "onActivityResult2: " + photoUri);
            }
        } else if (requestCode == 22 && resultCode == RESULT_OK && intent != null) {
            Uri sourceUri = intent.getData();
            if (sourceUri != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    photoUri = sourceUri;
                    startActivity(new Intent(this, PortraitFramesEditorActivity.class));
                } else {
                    // A timestamped name such as "JPEG_<millis>.jpg" keeps each crop destination
                    // separate.
                    String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
                    // Returns null when shared storage is unavailable, which leads to the error
                    // toast below.
                    File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File file = null;
                    if (externalFilesDir == null) {
                        Log.e("Camera", "Storage directory is null");
                    } else {
                        File newFile = new File(externalFilesDir, fileName);
                        try {
                            // createNewFile returns false if the name already exists; file then
                            // stays null and the error path runs.
                            if (newFile.createNewFile()) {
                                this.currentPhotoPath = newFile.getAbsolutePath();
                                file = newFile;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (file != null) {
                        // The crop reads the gallery uri and writes into the new file, whose path
                        // is already held in currentPhotoPath.
                        UCrop.of(sourceUri, Uri.fromFile(file)).withMaxResultSize(480, 800).withAspectRatio(0.0f, 0.0f).start(this);
                    } else {
                        Log.e("FileError", "Failed to create destination file");
                        Toast.makeText(this, "Error selecting image", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Log.e("GalleryError", "Source URI is null");
                Toast.makeText(this, "Failed to get image from gallery", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always opens Frame_Selector and closes this screen, instead of returning to
        // whatever activity was below.
        startActivity(new Intent(this, Frame_Selector.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera_gallery_portrait);
        View rootView = findViewById(R.id.main);
        MultiCallback insetsCallback = new MultiCallback(0);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsCallback);
        String bannerId = RemoteConfig.instance.getString("BannerMain");
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_container);
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_layout);
        RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.native_banner_layout);
        // Without a banner id the container is removed and the system UI flags are cleared, leaving
        // the bars visible.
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
        // On API 21 and below the extra option row is hidden; on later versions the camera button
        // is made visible.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            this.extraOption.setVisibility(View.GONE);
        } else {
            this.cameraButton.setVisibility(View.VISIBLE);
        }
        // Listener modes: 0 for share, 1 for back, 2 for gallery and 3 for camera.
        shareAppButton.setOnClickListener(new PortraitPhotoSourceClickListener(this, 0));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new PortraitPhotoSourceClickListener(this, 1));
        previewImage = (ImageView) findViewById(R.id.frame_preview);
        position = getIntent().getIntExtra("pos", 0);
        // "pos" defaults to 0; a value outside portraitThumbIds (the portrait frames) throws
        // ArrayIndexOutOfBoundsException.
        previewImage.setBackgroundResource(FrameResources.portraitThumbIds[position]);
        this.galleryButton.setOnClickListener(new PortraitPhotoSourceClickListener(this, 2));
        this.cameraButton.setOnClickListener(new PortraitPhotoSourceClickListener(this, 3));
    }
}
