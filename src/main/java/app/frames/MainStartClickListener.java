package app.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.nativeads.AdManager;
import app.nativeads.BaseActivity;
import app.nativeads.RemoteConfig;

import com.lanvatix.kids.photo.frames.cartoon.AlbumActivity;
import com.lanvatix.kids.photo.frames.cartoon.Frame_Selector;
import com.lanvatix.kids.photo.frames.cartoon.Main_Start;
import com.lanvatix.kids.photo.frames.cartoon.R;
import com.lanvatix.kids.photo.frames.cartoon.SettingsActivity;

/**
 * Action 0 opens Frame_Selector with no ad, 1 the album, 2 settings, and any other value the URI
 * from a string resource.
 */
public final class MainStartClickListener
        implements View.OnClickListener {
    public final int action;
    public final Main_Start activity;

    public MainStartClickListener(Main_Start main_Start, int n) {
        this.action = n;
        this.activity = main_Start;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    Uri uri = Uri.parse(this.activity.getString(R.string.rate_us_url));
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Any exception from starting the view intent, such as no app to handle it, is
                    // caught and printed instead of leaving the click handler.
                    try {
                        this.activity.startActivity(intent);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
                // When ads are allowed, the destination's canonical class name goes to
                // showInterstitial instead of being started here. Album and settings both use the
                // "InterstitialMailList" ad slot.
                if (BaseActivity.canShowAds(this.activity)) {
                    AdManager adManager = AdManager.getInstance();
                    String string2 = SettingsActivity.class.getCanonicalName();
                    String string3 = RemoteConfig.instance.getString("InterstitialMailList");
                    adManager.getClass();
                    AdManager.showInterstitial(this.activity, string2, string3);
                } else {
                    this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                }
                return;
            }
            if (BaseActivity.canShowAds(this.activity)) {
                AdManager adManager = AdManager.getInstance();
                String string4 = AlbumActivity.class.getCanonicalName();
                String string5 = RemoteConfig.instance.getString("InterstitialMailList");
                adManager.getClass();
                AdManager.showInterstitial(this.activity, string4, string5);
            } else {
                this.activity.startActivity(new Intent(this.activity, AlbumActivity.class));
            }
            return;
        }
        this.activity.startActivity(new Intent(this.activity, Frame_Selector.class));
    }
}
