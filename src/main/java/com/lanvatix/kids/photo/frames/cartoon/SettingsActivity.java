/*
 * Full-screen settings screen that shows the installed version name and routes taps from four
 * cards and a back image to SettingsClickListener instances, which tell the actions apart by the
 * index each one receives.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.MultiCallback;
import app.frames.SettingsClickListener;

import androidx.core.view.ViewCompat;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.nativeads.BaseActivity;

public class SettingsActivity extends BaseActivity {
    public CardView rateCard;
    public CardView shareCard;
    public CardView moreAppsCard;
    public CardView privacyCard;
    public TextView versionText;
    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar and is set here before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_activity_settings);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new MultiCallback(3));

        this.rateCard = (CardView) findViewById(R.id.CardFirst);
        this.shareCard = (CardView) findViewById(R.id.CardSecond);
        this.moreAppsCard = (CardView) findViewById(R.id.CardThird);
        this.privacyCard = (CardView) findViewById(R.id.CardFourthrd);
        this.versionText = findViewById(R.id.version_text);
        this.backImage = findViewById(R.id.back_image);
        try {
            // Flags 0 ask for no extra package data; versionName is the value declared in the
            // app's manifest.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            this.versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the text view keeps whatever text the layout gives it.
            e.printStackTrace();
        }

        // Index 0 is the back action and the four cards take 1 to 4; each index must stay unique
        // for the listener to tell the views apart.
        this.backImage.setOnClickListener(new SettingsClickListener(this, 0));

        this.rateCard.setOnClickListener(new SettingsClickListener(this, 1));
        this.shareCard.setOnClickListener(new SettingsClickListener(this, 2));
        this.moreAppsCard.setOnClickListener(new SettingsClickListener(this, 3));
        this.privacyCard.setOnClickListener(new SettingsClickListener(this, 4));
    }
}
