/*
 * Reacts to full-screen ad events in one class, with type choosing both the target's class and the
 * reaction. Type 0 and type 1 start the save in the image editor or the portrait editor once the
 * ad is dismissed, then request a new interstitial. Type 2 keeps AppOpenManager.isShowingAd in
 * step with the app-open ad and reloads it after dismissal. Type 3 logs events and moves the
 * ad-loading activity on to its next screen. Events a type does not handle go to the superclass.
 */
package app.frames;

import android.util.Log;

import app.nativeads.RemoteConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.AppOpenManager;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity;
import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Values: 0 is EditorToolClickListener, 1 is EditorClickListener, 2 is AppOpenManager and 3 is
     * LoadAdsActivity. Each callback casts target to match, so a wrong pairing throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public FullScreenAdCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        switch (this.type) {
            default: {
                super.onAdClicked();
                return;
            }
            case 3:
        }
        // Only type 3 reaches this line, because it breaks out of the switch.
        Log.d("com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            // This branch handles type 3 and any type above 3, so each of them needs a
            // LoadAdsActivity target.
            default: {
                Log.d("com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity", "Ad dismissed fullscreen content.");
                LoadAdsActivity loadAdsActivity = (LoadAdsActivity) this.target;
                loadAdsActivity.interstitialAd = null;
                try {
                    // If the class is not found, finish is skipped and the activity stays open,
                    // though the transition override below still runs.
                    LoadAdsActivity.launchNext(loadAdsActivity, loadAdsActivity.nextClassName);
                    loadAdsActivity.finish();
                }
                catch (ClassNotFoundException classNotFoundException) {
                    classNotFoundException.printStackTrace();
                }
                // Zero for both resources means the screen change plays no animation.
                loadAdsActivity.overridePendingTransition(0, 0);
                return;
            }
            case 2: {
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                appOpenManager.appOpenAd = null;
                // The static flag is set true in onAdShowedFullScreenContent and cleared here. It
                // stays true from the showing until dismissal.
                AppOpenManager.isShowingAd = false;
                // A replacement app-open ad is requested as soon as the old one is dropped.
                appOpenManager.loadAd();
                return;
            }
            case 1: {
                super.onAdDismissedFullScreenContent();
                EditorClickListener editorClickListener = (EditorClickListener) this.target;
                // The save starts only once the ad has closed. The used ad is then dropped and a
                // new one is requested under the InterstitialSave key, with mode 1 for the
                // portrait editor.
                PortraitFramesEditorActivity.startSaveProcess(editorClickListener.source);
                PortraitFramesEditorActivity portraitActivity = editorClickListener.source;
                portraitActivity.interstitialAd = null;
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(portraitActivity, RemoteConfig.instance.getString("InterstitialSave"), adRequest, new AdLoadCallback(portraitActivity, 1));
                return;
            }
            // Type 0 leaves the switch and runs the code below.
            case 0:
        }
        // Same order as type 1, but for EditImageActivity, with AdLoadCallback mode 0.
        super.onAdDismissedFullScreenContent();
        EditorToolClickListener editorToolClickListener = (EditorToolClickListener) this.target;
        EditImageActivity.startSaveProcess(editorToolClickListener.activity);
        EditImageActivity editActivity = editorToolClickListener.activity;
        editActivity.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(editActivity, RemoteConfig.instance.getString("InterstitialSave"), adRequest, new AdLoadCallback(editActivity, 0));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                return;
            }
            // Unlike the dismissal path, finish runs here even when the next class is not found.
            case 3: {
                Log.e("com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity", "Ad failed to show fullscreen content.");
                LoadAdsActivity loadAdsActivity = (LoadAdsActivity) this.target;
                loadAdsActivity.interstitialAd = null;
                try {
                    LoadAdsActivity.launchNext(loadAdsActivity, loadAdsActivity.nextClassName);
                }
                catch (ClassNotFoundException classNotFoundException) {
                    classNotFoundException.printStackTrace();
                }
                loadAdsActivity.finish();
                return;
            }
            // Type 2 ends here with nothing done, not even the superclass call.
            case 2:
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.type) {
            default: {
                super.onAdImpression();
                return;
            }
            case 3:
        }
        Log.d("com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (this.type) {
            default: {
                super.onAdShowedFullScreenContent();
                return;
            }
            case 3: {
                Log.d("com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity", "Ad showed fullscreen content.");
                return;
            }
            case 2:
        }
        // Only type 2 reaches this line. Types 0 and 1 take the default branch.
        AppOpenManager.isShowingAd = true;
    }
}
