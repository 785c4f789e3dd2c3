/*
 * Updates shimmer, container and ad view when a load ends, with the mode fixed by the chosen
 * constructor. Modes 0 to 2 expect adView to be a TemplateView; mode 3 stores the
 * NativeBottomSheet in adView and reaches its template through it. On success every mode shows the
 * container and the ad and hides the shimmer; on failure modes 0 and 3 also hide the container,
 * while 1 and 2 hide only the shimmer.
 */
package app.nativeads;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;
import com.lanvatix.kids.photo.frames.cartoon.R;

public final class SwitchingAdListener extends com.google.android.gms.ads.AdListener {
    /**
     * Typed Object because mode 3 stores the NativeBottomSheet here instead of a TemplateView.
     */
    public final Object adView;
    public final ShimmerFrameLayout shimmerLayout;
    public final int mode;
    public final RelativeLayout adLayout;

    /**
     * The caller picks the mode; any value outside 0 to 2 takes the default branches, which cast
     * adView to NativeBottomSheet.
     */
    public SwitchingAdListener(ShimmerFrameLayout shimmerLayout, RelativeLayout adLayout, TemplateView adView, int mode) {
        super();
        this.mode = mode;
        this.shimmerLayout = shimmerLayout;
        this.adLayout = adLayout;
        this.adView = adView;
    }

    /**
     * Fixes mode at 0, so a failure hides both the container and the shimmer.
     */
    public SwitchingAdListener(RelativeLayout adLayout, ShimmerFrameLayout shimmerLayout, TemplateView adView) {
        super();
        this.mode = 0;
        this.adLayout = adLayout;
        this.shimmerLayout = shimmerLayout;
        this.adView = adView;
    }

    public SwitchingAdListener(NativeBottomSheet bottomSheet, RelativeLayout adLayout, ShimmerFrameLayout shimmerLayout) {
        super();
        mode = 3;
        this.adView = bottomSheet;
        this.adLayout = adLayout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode){
            case 0:
                adLayout.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
                super.onAdFailedToLoad(adError);
                return;
            case 1:
                shimmerLayout.setVisibility(View.GONE);
                super.onAdFailedToLoad(adError);
                return;
            case 2:
                shimmerLayout.setVisibility(View.GONE);
                super.onAdFailedToLoad(adError);
                return;
            // Looks up and stores the sheet's template even on failure, so adTemplate is set
            // although no ad arrived.
            default:
                ((NativeBottomSheet)adView).adTemplate = ((NativeBottomSheet)adView).rootView.findViewById(R.id.nativead_template);
                adLayout.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
                super.onAdFailedToLoad(adError);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode){
            case 0:
                adLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
                ((TemplateView)adView).setVisibility(View.VISIBLE);
                super.onAdLoaded();
                return;
            case 1:
                adLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
                ((TemplateView)adView).setVisibility(View.VISIBLE);
                super.onAdLoaded();
                return;
            case 2:
                adLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
                ((TemplateView)adView).setVisibility(View.VISIBLE);
                super.onAdLoaded();
                return;
            default:
                // adTemplate is assigned only by NativeAdBottomSheetListener or the failure
                // branch, so this needs the native-ad callback to have run first.
                adLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
                ((NativeBottomSheet)adView).adTemplate.setVisibility(View.VISIBLE);
                super.onAdLoaded();
                return;
        }
    }
}
