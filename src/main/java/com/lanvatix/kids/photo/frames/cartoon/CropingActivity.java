/*
 * Crop screen: loads the image named by the "savePath" extra into a CropImageView that starts in
 * free mode. A horizontal ratio list calls onRatioSelected to set a fixed ratio or free mode.
 * Rotate, save, close and both flips each go to a CropToolListener with modes 0 to 4.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.CropToolListener;

import com.lanvatix.kids.photo.frames.cartoon.AllCroppers.cropsegment.CropImageView.CropMode;

import ratio.CropRatio;
import ratio.CropRatioListener;
import ratio.RatioAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.AllCroppers.cropsegment.CropImageView;

public class CropingActivity extends AppCompatActivity implements CropRatioListener {
    public Bitmap bitmap;
    public CropImageView cropView;
    /**
     * Both flip flags start as false, and nothing in this class changes them.
     */
    public boolean flippedHorizontally = false;
    public boolean flippedVertically = false;
    public Uri sourceUri;
    public RatioAdapter ratioAdapter;
    public RecyclerView ratioList;

    @Override
    public final void onRatioSelected(CropRatio ratio) {
        // For example, 4:3 calls setCustomRatio(4, 3), while 10:10 switches to free mode, so a
        // true square must be given another way, such as 1:1.
        int x = ratio.ratioX;
        int y = ratio.ratioY;
        // a 10:10 ratio stands for free cropping
        if (x != 10 || y != 10) {
            cropView.setCustomRatio(x, y);
        } else {
            cropView.setCropMode(CropMode.FREE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_croping);

        Intent intent = getIntent();

        String savePath = intent.getStringExtra("savePath");

        // If the extra is missing, savePath is null and Uri.parse throws a NullPointerException.
        sourceUri = Uri.parse(savePath);

        cropView = findViewById(R.id.cropView);

        ImageView btnClose = findViewById(R.id.crop_close);
        cropView.setImageURI(sourceUri);

        ratioAdapter = new RatioAdapter();
        // The listener is set before the adapter is attached, so selections go to onRatioSelected.
        ratioAdapter.listener = this;

        ratioList = findViewById(R.id.toolList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        ratioList.setLayoutManager(layoutManager);

        ratioList.setAdapter(ratioAdapter);

        cropView.setCropMode(CropMode.FREE);

        findViewById(R.id.crop_rotate).setOnClickListener(new CropToolListener(this, 0));
        findViewById(R.id.crop_save).setOnClickListener(new CropToolListener(this, 1));
        findViewById(R.id.crop_close).setOnClickListener(new CropToolListener(this, 2));
        findViewById(R.id.crop_flip_horizontal).setOnClickListener(new CropToolListener(this, 3));
        findViewById(R.id.crop_flip_vertical).setOnClickListener(new CropToolListener(this, 4));
    }

}
