// Stand-in for the UMP consent SDK's ConsentInformation (not served here), under the code's name: the update succeeds on the main thread and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import consentinfo.ConsentInfoListener;
import u2.ConsentRequestParams;

public class zzl implements ConsentInformation {
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParams params,
            OnConsentInfoUpdateSuccessListener successListener, ConsentInfoListener failureListener) {
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return true;
    }
}
