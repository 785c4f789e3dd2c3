/*
 * Fills the bottom sheet's ad template when a native ad arrives, looking the view up in rootView
 * at that moment and storing it on the fragment, where SwitchingAdListener later makes it visible.
 */
package app.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanvatix.kids.photo.frames.cartoon.R;

public final class NativeAdBottomSheetListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeBottomSheet fragment;

    public NativeAdBottomSheetListener(NativeBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdStyles templateStyle = new NativeAdStyles();
        fragment.adTemplate = fragment.rootView.findViewById(R.id.nativead_template);
        fragment.adTemplate.setStyles(templateStyle);
        fragment.adTemplate.setNativeAd(nativeAd);
    }
}
