/*
 * Shows one image full screen in a zoomable ImageViewTouch and wires the back icon to
 * ActionClickListener. The "key" and "image_path" extras choose the source. With both present and
 * key "share", it decodes the file at that path. With either missing and key "album", it decodes
 * the file behind ShowAlbumVariantFragment.imageUri. A missing file or an unmatched key without a
 * path shows a toast.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.ActionClickListener;
import app.frames.MultiCallback;

import app.fragments.ShowAlbumVariantFragment;

import androidx.core.view.ViewCompat;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class FullScreenPortrait extends AppCompatActivity {
    public String key = "";
    public ImageViewTouch zoomImageView;
    public String imagePath = "";
    public ImageView closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen_portrait);
        final View rootView = findViewById(R.id.main_View);
        MultiCallback insetsCallback = new MultiCallback(1);
        // Window insets for the root view go to a MultiCallback, which picks its behaviour from
        // the numeric code it is given.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsCallback);


        zoomImageView = findViewById(R.id.zoomImageView);
        closeButton = findViewById(R.id.hagIcon);

        key = getIntent().getStringExtra("key");
        imagePath = getIntent().getStringExtra("image_path");

        // getStringExtra returns null for an absent extra, so the file route needs both extras to
        // have been sent.
        if (key != null && imagePath != null) {
            if (key.equals("share")) {
                // Load image using file path
                File imgFile = new File(imagePath);
                // When the file is absent, only a toast is shown and the view stays empty.
                if (imgFile.exists()) {
                    Uri imgUri = Uri.fromFile(imgFile);
                    // ImageViewTouch sets up its zoom only for a bitmap or drawable, not a URI
                    zoomImageView.setImageBitmap(BitmapFactory.decodeFile(imgUri.getPath()));
                } else {
                    Toast.makeText(this, "Image file does not exist", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // "album".equals tolerates a null key. The static ShowAlbumVariantFragment.imageUri is
            // dereferenced, so it must be non-null whenever this branch runs.
            if ("album".equals(key)) {
                // Load image from ShowAlbumVariantFragment
                zoomImageView.setImageBitmap(BitmapFactory.decodeFile(ShowAlbumVariantFragment.imageUri.getPath()));
            } else {
                Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            }
        }
        // Code 2 tells ActionClickListener which action the close icon triggers.
        closeButton.setOnClickListener(new ActionClickListener(this,2));
    }
}
