/*
 * Loads an interstitial, reading the ad unit id from the "interstitialid" extra and the target
 * class name from "nextclassname", and hands the result to an AdLoadCallback that receives this
 * activity. launchNext starts a class named by a string and forwards this screen's url, pos, check
 * and result extras to it. The activity finishes itself on back and on every pause, so it does not
 * remain once anything covers it.
 */
package com.lanvatix.kids.photo.frames.cartoon.AdsTemplate;

import app.frames.AdLoadCallback;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanvatix.kids.photo.frames.cartoon.R;

import app.nativeads.BaseActivity;

public class LoadAdsActivity extends BaseActivity {

    public String interstitialId;
    public InterstitialAd interstitialAd;
    public String nextClassName;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.app_activity_load_ads);

        this.nextClassName = getIntent().getStringExtra("nextclassname");
        this.interstitialId = getIntent().getStringExtra("interstitialid");

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, this.interstitialId, adRequest, new AdLoadCallback(this, 2));
    }

    @Override
    public void onPause() {
        super.onPause();
        this.finish();
    }

    public static void launchNext(LoadAdsActivity activity, String className) throws ClassNotFoundException {
        // className must be a fully qualified class name; an unknown one throws
        // ClassNotFoundException to the caller.
        Intent intent = new Intent(activity, Class.forName(className));
        intent.putExtra("url", activity.getIntent().getStringExtra("url"));
        // A missing "pos" extra is forwarded as 0.
        intent.putExtra("pos", activity.getIntent().getIntExtra("pos", 0));
        intent.putExtra("check", activity.getIntent().getStringExtra("check"));
        intent.putExtra("result",activity.getIntent().getStringExtra("result"));
        // FLAG_ACTIVITY_NEW_TASK is set on the intent, and this screen finishes on its own pause
        // anyway.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

}
