/*
 * Displays one image full screen in a zoomable view, with no close icon or insets handling. With
 * both "key" and "image_path" extras present and key "share", it decodes that file path. If either
 * extra is missing and the key is "album", it decodes the file behind
 * ShowAlbumImageFragment.imageUri. Otherwise it shows a toast.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.fragments.ShowAlbumImageFragment;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class FullScreen_Preview extends AppCompatActivity {
    public String key = "";
    public ImageViewTouch zoomImageView;
    public String imagePath = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen_images);
        zoomImageView = findViewById(R.id.zoomImageView);

        key = getIntent().getStringExtra("key");
        imagePath = getIntent().getStringExtra("image_path");

        // Both extras must be non-null, because an absent extra reads as null.
        if (key != null && imagePath != null) {
            if (key.equals("share")) {
                // Load image using file path
                File imgFile = new File(imagePath);
                // A missing file leaves the view empty and shows a toast.
                if (imgFile.exists()) {
                    Uri imgUri = Uri.fromFile(imgFile);
                    // ImageViewTouch sets up its zoom only for a bitmap or drawable, not a URI
                    zoomImageView.setImageBitmap(BitmapFactory.decodeFile(imgUri.getPath()));
                } else {
                    Toast.makeText(this, "Image file does not exist", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // "album".equals avoids a null key. ShowAlbumImageFragment.imageUri must be non-null
            // here, since getPath is called on it directly.
            if ("album".equals(key)) {
                // Load image from ShowAlbumImageFragment
                zoomImageView.setImageBitmap(BitmapFactory.decodeFile(ShowAlbumImageFragment.imageUri.getPath()));
            } else {
                Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
