/*
 * Routes the start screen's buttons by action. Action 0 opens the frame selector directly. Actions
 * 1 and 2 open the album and settings screens; when BaseActivity.canShowAds allows it, they pass
 * the destination's class name and the InterstitialMailList ad key to AdManager.showInterstitial
 * instead of starting the activity. Any other action opens the rate-us URL from resources.
 */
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

public final class MainStartClickListener
        implements View.OnClickListener {
    /**
     * Values: 0 is frames, 1 is album, 2 is settings, and any other value is rate us.
     */
    public final int action;
    public final Main_Start activity;

    public MainStartClickListener(Main_Start activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action != 1) {
                if (this.action != 2) {
                    Uri uri = Uri.parse(this.activity.getString(R.string.rate_us_url));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // startActivity throws when no installed app can handle the URI. The catch
                    // keeps that from crashing the screen and only prints the trace.
                    try {
                        this.activity.startActivity(intent);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
                if (BaseActivity.canShowAds(this.activity)) {
                    // getInstance creates the shared AdManager if there is none yet.
                    AdManager.getInstance();
                    // The destination goes as a canonical class name string, not as an Intent.
                    AdManager.showInterstitial(this.activity, SettingsActivity.class.getCanonicalName(), RemoteConfig.instance.getString("InterstitialMailList"));
                } else {
                    this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                }
                return;
            }
            if (BaseActivity.canShowAds(this.activity)) {
                AdManager.getInstance();
                AdManager.showInterstitial(this.activity, AlbumActivity.class.getCanonicalName(), RemoteConfig.instance.getString("InterstitialMailList"));
            } else {
                this.activity.startActivity(new Intent(this.activity, AlbumActivity.class));
            }
            return;
        }
        // The frame selector opens with no ad check.
        this.activity.startActivity(new Intent(this.activity, Frame_Selector.class));
    }
}
