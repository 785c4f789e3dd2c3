package app.nativeads;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.AppOpenManager;

import java.util.Date;

/**
 * Keeps a loaded app-open ad on its AppOpenManager with the time it loaded.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;
        manager.loadTime = new Date().getTime();
    }
}
