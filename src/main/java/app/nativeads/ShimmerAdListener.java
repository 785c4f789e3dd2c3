/*
 * Swaps a shimmer placeholder for an ad frame according to the load result: on failure both are
 * hidden, and on success the shimmer is hidden and stopped while the frame is shown.
 */
package app.nativeads;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;

public final class ShimmerAdListener extends com.google.android.gms.ads.AdListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adFrame;
    public ShimmerAdListener(ShimmerFrameLayout shimmerLayout, FrameLayout adFrame) {
        super();
        this.shimmerLayout = shimmerLayout;
        this.adFrame = adFrame;
    }

    @Override
    public final void onAdFailedToLoad (LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        shimmerLayout.setVisibility(View.GONE);
        // Hiding the frame as well leaves no empty space where the ad would have been.
        adFrame.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        adFrame.setVisibility(View.VISIBLE);
    }
}
