/*
 * Puts a loaded native ad into the given template with default styles, then hides the shimmer
 * placeholder and stops its animation. The template's own visibility is left unchanged, and this
 * listener has no failure path.
 */
package app.nativeads;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;

public final class TemplateAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView adTemplate;
    public final ShimmerFrameLayout shimmerLayout;

    public TemplateAdLoadListener(TemplateView adTemplate, ShimmerFrameLayout shimmerLayout) {
        super();
        this.adTemplate = adTemplate;
        this.shimmerLayout = shimmerLayout;

    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdStyles templateStyle = new NativeAdStyles();
        adTemplate.setStyles(templateStyle);
        adTemplate.setNativeAd(nativeAd);
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
    }
}
