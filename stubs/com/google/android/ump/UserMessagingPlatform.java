// Stand-in for the UMP consent SDK's UserMessagingPlatform (not served here): the consent update succeeds on the main thread and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            // Unlike the UMP SDK, the update here always succeeds, posted on the main looper, and
            // canRequestAds always returns true whatever the consent.
            consentInformation = new ConsentInformation() {
                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                        OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                        OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
                    new Handler(Looper.getMainLooper()).post(onConsentInfoUpdateSuccessListener::onConsentInfoUpdateSuccess);
                }

                @Override
                public boolean canRequestAds() {
                    return true;
                }
            };
        }
        return consentInformation;
    }
}
