/*
 * Called by the interstitial loader with either a loaded ad or an error. Both paths write the
 * target activity's interstitialAd field: the ad on success and null on failure. The casts of
 * target assume it matches type, and a mismatch throws ClassCastException.
 */
package app.frames;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity;
import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;

/**
 * Interstitial load result. type 0 keeps the ad on an EditImageActivity, 1 on a
 * PortraitFramesEditorActivity; any other type shows it at once from a LoadAdsActivity, which goes
 * on to its next screen when no ad loads.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final int type;
    public final Object target;

    public AdLoadCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.type) {
            case 0:
                ((EditImageActivity) this.target).interstitialAd = interstitialAd;
                return;
            case 1:
                ((PortraitFramesEditorActivity) this.target).interstitialAd = interstitialAd;
                return;
            default:
                // Any type other than 0 or 1, negatives included, lands here.
                LoadAdsActivity loadAdsActivity = (LoadAdsActivity) this.target;
                loadAdsActivity.interstitialAd = interstitialAd;
                // The callback is attached before show, so the full-screen events of this ad reach
                // FullScreenAdCallback mode 3 with the same activity.
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(loadAdsActivity, 3));
                interstitialAd.show(loadAdsActivity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdLoadCallback", "Interstitial failed to load: " + loadAdError.getMessage());
        switch (this.type) {
            case 0:
                ((EditImageActivity) this.target).interstitialAd = null;
                return;
            case 1:
                ((PortraitFramesEditorActivity) this.target).interstitialAd = null;
                return;
            default:
                LoadAdsActivity loadAdsActivity = (LoadAdsActivity) this.target;
                loadAdsActivity.interstitialAd = null;
                try {
                    // A ClassNotFoundException from launchNext is only printed. The activity still
                    // finishes, so this screen closes even when no next screen started.
                    LoadAdsActivity.launchNext(loadAdsActivity, loadAdsActivity.nextClassName);
                } catch (ClassNotFoundException classNotFoundException) {
                    classNotFoundException.printStackTrace();
                }
                loadAdsActivity.finish();
        }
    }
}
