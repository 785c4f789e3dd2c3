/*
 * Holds at most one app-open ad and shows it each time the observed lifecycle reaches ON_START,
 * provided no ad is showing and the cached one loaded under four hours ago; otherwise it starts a
 * new load. The activity callbacks keep currentActivity set to the most recently started or
 * resumed activity, and both loading and showing use it. Load results go to an AppOpenLoadCallback
 * and display events to a FullScreenAdCallback, each built around this manager. isShowingAd is
 * static, so every instance shares one value.
 */
package com.lanvatix.kids.photo.frames.cartoon.AdsTemplate;

import app.frames.FullScreenAdCallback;

import app.nativeads.AppOpenLoadCallback;
import app.nativeads.RemoteConfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    public AppOpenLoadCallback loadCallback;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public long loadTime;

    public void loadAd() {
        // 3600000 * 4 is 14,400,000 ms, which is four hours and fits in an int. A cached ad
        // younger than that makes this call return at once, while a null ad always leads to a
        // load.
        if (appOpenAd != null && new Date().getTime() - loadTime < 3600000 * 4) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id is read from RemoteConfig under "appOpen" on every load, so a changed
        // remote value applies from the next load on.
        AppOpenAd.load(currentActivity, RemoteConfig.instance.getString("appOpen"), request, 1, loadCallback);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, whether or not it was the current one; the
        // next start or resume sets it again.
        this.currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Uses the same four-hour window as loadAd, so an ad too old to show is also one that
        // loadAd will replace.
        if (!isShowingAd && appOpenAd != null && new Date().getTime() - loadTime < 3600000 * 4) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenAdCallback fullScreenContentCallback = new FullScreenAdCallback(this, 2);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Loading here lets an ad that is unavailable now be ready for the next ON_START.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
}
