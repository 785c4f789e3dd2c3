/*
 * Puts each loaded native ad into its TemplateView, setting a new NativeAdStyles first and then
 * the ad; ShowAlbumVariantFragment registers it with its AdLoader.
 */
package app.fragments;

import app.nativeads.NativeAdStyles;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;

public final class NativeAdVariantLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView templateView;

    public NativeAdVariantLoadedListener(TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        templateView.setStyles(new NativeAdStyles());
        templateView.setNativeAd(nativeAd);

    }
}
