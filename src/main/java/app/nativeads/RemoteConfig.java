package app.nativeads;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad unit ids from Firebase Remote Config. Built once by MyApplication; an empty id means no
 * ad in that place.
 */
public class RemoteConfig {
    public static RemoteConfig instance;

    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfig(Context context) {
        instance = this;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Google's sample ad unit ids until the server sends the real ones.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("appOpen", "ca-app-pub-3940256099942544/9257395921");
        defaults.put("BannerListing", "ca-app-pub-3940256099942544/9214589741");
        defaults.put("BannerMain", "ca-app-pub-3940256099942544/9214589741");
        defaults.put("BannerCrop", "ca-app-pub-3940256099942544/9214589741");
        defaults.put("InterstitialMailList", "ca-app-pub-3940256099942544/1033173712");
        defaults.put("InterstitialSave", "ca-app-pub-3940256099942544/1033173712");
        defaults.put("NativeMainListing", "ca-app-pub-3940256099942544/2247696110");
        defaults.put("NativeShare", "ca-app-pub-3940256099942544/2247696110");
        defaults.put("NativeBottomSheet", "ca-app-pub-3940256099942544/2247696110");
        remoteConfig.setDefaultsAsync(defaults);
        remoteConfig.fetchAndActivate();
    }

    public String getString(String key) {
        return remoteConfig.getString(key);
    }
}
