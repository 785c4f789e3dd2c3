/*
 * Holds at most one app-open ad with its load time, plus two flags that keep loads and shows from
 * overlapping. loadAd starts a load only when none is running, no fresh ad is held and Remote
 * Config gives a non-empty unit id, so RemoteConfig.instance must exist before the first call.
 * showAdIfAvailable shows the held ad; when it closes or fails to show, the ad is dropped, the
 * listener is told and the next load starts.
 */
package app.nativeads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * The app-open ad: loaded from the "appOpen" unit, kept for up to four hours, shown when the app
 * comes to the foreground.
 */
public class AppState {
    public AppOpenAd ad;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public void loadAd(Context context) {
        String adUnitId = RemoteConfig.instance.getString("appOpen");
        // An empty id returns before isLoadingAd is set, so a later call can try again once Remote
        // Config has fetched an id.
        if (isLoadingAd || isAdAvailable() || TextUtils.isEmpty(adUnitId)) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                ad = appOpenAd;
                isLoadingAd = false;
                loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoadingAd = false;
            }
        });
    }

    public boolean isAdAvailable() {
        // Fresh means loaded less than 4 × 3,600,000 = 14,400,000 ms ago; an older ad counts as
        // absent, so loadAd replaces it.
        return ad != null && new Date().getTime() - loadTime < 3600000L * 4;
    }

    /**
     * Shows the ad if one is loaded; otherwise the listener is told at once and a load starts for
     * the next time.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        // A call made while an ad is on screen is ignored, and its listener is not told.
        if (isShowingAd) {
            return;
        }
        if (!isAdAvailable()) {
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing ad makes isAdAvailable false, so the loadAd just below is not skipped.
                ad = null;
                isShowingAd = false;
                listener.onShowAdComplete();
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                ad = null;
                isShowingAd = false;
                listener.onShowAdComplete();
                loadAd(activity);
            }
        });
        // Set before show so that a call arriving while the ad opens returns at the first check.
        isShowingAd = true;
        ad.show(activity);
    }
}
