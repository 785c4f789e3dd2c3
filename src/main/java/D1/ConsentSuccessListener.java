/*
 * Starts the Mobile Ads SDK after a consent update, at most once per process. It reads the consent
 * information held in ConsentState, which must be set before this listener fires.
 */
package D1;

import V2.ConsentState;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.lanvatix.kids.photo.frames.cartoon.Main_Start;

/**
 * After the consent information is updated, initialises ads once if they may be requested.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Main_Start activity;

    public ConsentSuccessListener(Main_Start activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The && short-circuits, so when ads may not be requested the flag stays false and a later
        // success can still initialise.
        if (ConsentState.consentInformation.canRequestAds()
                && !ConsentState.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this.activity);
        }
    }
}
