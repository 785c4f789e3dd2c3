// Stand-in for the UMP consent SDK (not served here): the consent-update success listener type.
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
