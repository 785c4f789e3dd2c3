/*
 * Real-time Remote Config listener for the splash screen: each pushed update runs fetchAndActivate
 * on the activity's config, and errors are ignored.
 */
package app.frames;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.lanvatix.kids.photo.frames.cartoon.Splash;

import app.callbacks.SharedCallback;

public final class RemoteConfigListener implements ConfigUpdateListener {
    /**
     * The Splash whose remoteConfig is refreshed; it is also the lifecycle owner of the completion
     * listener.
     */
    public final Splash activity;

    public RemoteConfigListener(Splash activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException exception) {

    }

    @Override
    public final void onUpdate(ConfigUpdate update) {

        // Tying the listener to the activity drops it once the activity stops. SharedCallback type 4
        // handles the result.
        this.activity.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this.activity, new SharedCallback(this, 4));
    }
}
