// Stand-in for the UMP consent SDK's OnConsentInfoUpdateFailureListener (not served here), under the code's name.
package consentinfo;

public interface ConsentInfoListener {
    void onConsentInfoUpdateFailure(ConsentError consentError);
}
