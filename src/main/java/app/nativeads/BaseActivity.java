package app.nativeads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens, with the connectivity checks that decide whether ads are requested.
 */
public class BaseActivity extends AppCompatActivity {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Ads are requested only when a network is up. */
    public static boolean canShowAds(Activity activity) {
        return isNetworkAvailable(activity);
    }

    /** A navigation interstitial goes through LoadAdsActivity only when ads can be shown. */
    public static boolean canShowInterstitial(Activity activity) {
        return canShowAds(activity);
    }
}
