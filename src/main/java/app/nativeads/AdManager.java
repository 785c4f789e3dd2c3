package app.nativeads;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;

/**
 * Loads banners and native ads into the screens' ad areas and sends navigation through the
 * interstitial screen.
 */
public class AdManager {
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void configureSystemUi(Window window, int flags) {
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static boolean canShowAds(Activity activity) {
        return BaseActivity.canShowAds(activity);
    }

    /** An adaptive banner as wide as the frame, or as the screen before the frame is laid out. */
    public static AdSize getAdSize(Activity activity, FrameLayout frame) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        float adWidthPixels = frame.getWidth();
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /** Offline, the ad area is hidden; otherwise the shimmer shows until the banner loads or fails. */
    public static void loadBanner(Activity activity, String adUnitId, FrameLayout adContainer, ShimmerFrameLayout shimmerLayout, RelativeLayout adLayout) {
        if (!canShowAds(activity)) {
            adLayout.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.setAdSize(getAdSize(activity, adContainer));
        adView.setAdListener(new ShimmerAdListener(shimmerLayout, adContainer));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Offline, the ad area is hidden; otherwise the ad fills the template or the area hides on failure. */
    public static void loadNativeAd(Activity activity, String adUnitId, TemplateView template, ShimmerFrameLayout shimmerLayout, RelativeLayout adLayout) {
        if (!canShowAds(activity)) {
            adLayout.setVisibility(View.GONE);
            return;
        }
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new TemplateAdLoadListener(template, shimmerLayout))
                .withAdListener(new SwitchingAdListener(adLayout, shimmerLayout, template))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** LoadAdsActivity shows the interstitial, then opens the class named by its canonical name. */
    public static void showInterstitial(Activity activity, String className, String adUnitId) {
        Intent intent = new Intent(activity, LoadAdsActivity.class);
        intent.putExtra("nextclassname", className);
        intent.putExtra("interstitialid", adUnitId);
        activity.startActivity(intent);
    }
}
