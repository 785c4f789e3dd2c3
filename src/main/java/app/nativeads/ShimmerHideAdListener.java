/*
 * Hides only the shimmer placeholder once a load ends, whether it succeeded or failed, and leaves
 * every other view, including the ad itself, to other code.
 */
package app.nativeads;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;

public final class ShimmerHideAdListener extends com.google.android.gms.ads.AdListener {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerHideAdListener(ShimmerFrameLayout shimmerLayout) {
        super();
        this.shimmerLayout = shimmerLayout;

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        this.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.shimmerLayout.setVisibility(View.GONE);
    }
}
