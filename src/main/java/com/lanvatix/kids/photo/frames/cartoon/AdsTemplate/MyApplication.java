/*
 * Sets up the whole process when it starts: it registers itself for activity callbacks,
 * initializes the Mobile Ads SDK and Firebase, builds a RemoteConfig and observes the process
 * lifecycle. Whenever the app as a whole returns to the foreground, onStart asks AppState to show
 * an app-open ad on the activity it last tracked. currentActivity follows each started activity,
 * except while appState reports an ad showing, so an activity started during the ad does not
 * replace the tracked screen.
 */
package com.lanvatix.kids.photo.frames.cartoon.AdsTemplate;

import app.nativeads.AdInitListener;
import app.nativeads.AppState;
import app.nativeads.RemoteConfig;

import icons.IconEventHandler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public Activity currentActivity;
    public AppState appState;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs asynchronously, and AdInitListener receives its completion.
        MobileAds.initialize(this, new AdInitListener());
        FirebaseApp.initializeApp(this);

        // The new object is not kept here; ShareActivity and AppOpenManager read
        // RemoteConfig.instance instead.
        new RemoteConfig(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // appState must exist before any activity starts, since onActivityStarted and onStart read it. A
        // loadTime of 0 means no ad has loaded yet.
        appState = new AppState();
        appState.ad = null;
        appState.isLoadingAd = false;
        appState.isShowingAd = false;
        appState.loadTime = 0L;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // ProcessLifecycleOwner sends ON_START when the app's first activity starts after all were
        // stopped, not on each screen change, so moving between activities does not trigger
        // another ad.
        appState.showAdIfAvailable(currentActivity, new IconEventHandler(6));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, a started activity is ignored and the previous screen stays
        // tracked.
        if (!appState.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
