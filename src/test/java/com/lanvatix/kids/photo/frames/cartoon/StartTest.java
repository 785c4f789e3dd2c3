/*
 * Robolectric tests that drive Splash and Main_Start through their lifecycles and check which
 * views they show and which activities they start. The helpers change shared state before or
 * during a test: adLoaded puts a ready app-open ad into the application's appState, config
 * overrides one Remote Config key, and offline removes the active network. The ad, consent and
 * banner classes used here post their results to the main looper, so each test idles that looper,
 * or advances its clock with idleFor, before it asserts. The splash test times rely on a 5000 ms
 * wait.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.LoadAdsActivity;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import V2.ConsentState;
import app.frames.AdsDatabaseHelper;
import app.nativeads.RemoteConfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** App start, Splash, the home screen (Main_Start) and its exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** An app-open ad as the real SDK would hand one over (the stand-in never loads one). */
    static class LoadedAd extends AppOpenAd {
        /**
         * These record the callback and the activity instead of showing anything, so tests can
         * check where the ad appeared and fire the dismissal themselves.
         */
        FullScreenContentCallback callback;
        Activity shownOn;
        @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        @Override public void show(Activity activity) { shownOn = activity; }
    }

    /**
     * The cast holds only while the test manifest names MyApplication as the application; the
     * field gives tests direct access to its appState.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * The load time is set to the current time, as if a load had just finished, so the ad counts
     * as freshly loaded.
     */
    private LoadedAd adLoaded() {
        LoadedAd ad = new LoadedAd();
        app.appState.ad = ad;
        app.appState.loadTime = new Date().getTime();
        return ad;
    }

    /**
     * This sets the key through Remote Config defaults, so the code under test reads this value
     * unless an activated fetched value replaces it.
     */
    private static void config(String key, String value) {
        RemoteConfig.instance.remoteConfig.setDefaultsAsync(Collections.singletonMap(key, (Object) value));
    }

    /**
     * With no active NetworkInfo the ConnectivityManager reports no connection.
     */
    private static void offline() {
        Context c = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * This moves the main looper's clock forward by ms and runs every task that falls due, so
     * delayed posts such as the splash wait fire.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup() runs create, start and resume; the extra idle then runs the callbacks posted during
     * setup, such as the consent update and the failed ad loads.
     */
    private static Main_Start home() {
        Main_Start home = Robolectric.buildActivity(Main_Start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * This returns the next intent the activity started, or null if it started none; each call
     * takes one intent off the shadow's queue.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appShowsAppOpenAdOnReturnToForeground() {
        assertNotNull(RemoteConfig.instance);
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // ProcessLifecycleOwner reports the app as stopped only after a short delay once its last
        // activity stops, and the one-second idle below covers that delay.
        splash.pause().stop();
        idleFor(1000); // the process goes to the background
        // The ad is put in place while the app is in the background, so it is ready when the app
        // returns to the foreground.
        LoadedAd ad = adLoaded();
        splash.restart().resume();
        assertSame(splash.get(), ad.shownOn);
        splash.pause().stop();
        idleFor(1000); // back to the background for the next test's app
    }

    @Test
    public void splashShowsStartAtOnceOnlineWithoutAppOpenIdAndStartOpensHome() {
        config("appOpen", "");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // idle() runs only the tasks that are due now and doesn't advance the clock, so the start
        // view must appear without the timed wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.startView.getVisibility());
        assertEquals(View.GONE, splash.loadingView.getVisibility());
        Intent next = click(splash, R.id.splash_start_button);
        assertEquals(Main_Start.class.getName(), next.getComponent().getClassName());
        // The start button both launches Main_Start and finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsStartAfterTheWaitWhenOffline() {
        offline();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 4900 ms is just short of the 5000 ms wait, so loading still shows; the next 100 ms
        // reaches the end of the wait.
        idleFor(4900);
        assertEquals(View.VISIBLE, splash.loadingView.getVisibility());
        idleFor(100);
        assertEquals(View.VISIBLE, splash.startView.getVisibility());
        assertEquals(View.GONE, splash.loadingView.getVisibility());
    }

    @Test
    public void splashShowsStartAfterTheAppOpenAdsTurn() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The ad is put in place after setup but before the 5000 ms wait ends, so the splash finds
        // it ready when the wait runs out.
        LoadedAd ad = adLoaded(); // loaded during the wait
        idleFor(5000);
        assertSame(splash, ad.shownOn);
        // While the ad is on screen the start view stays hidden; only the dismissal callback below
        // reveals it.
        assertNotEquals(View.VISIBLE, splash.startView.getVisibility());
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(View.VISIBLE, splash.startView.getVisibility());
        assertEquals(View.GONE, splash.loadingView.getVisibility());
    }

    @Test
    public void homeAsksOnlyForMissingPermissionsAndInitialisesAdsAfterConsent() {
        // Only CAMERA is granted, so the request must list just the two storage permissions, in
        // this order, under code 10001.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The flag is cleared first, so a true afterwards can only come from this start's consent
        // flow, which completes during the idle in home().
        ConsentState.adsInitialized.set(false);
        Main_Start home = home();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(10001, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        assertTrue(ConsentState.adsInitialized.get());
    }

    @Test
    public void homeBannerFailsAndHides() {
        // There is no idle yet: right after setup the banner area is visible and holds an AdView;
        // the idle then delivers the no-fill failure, which hides the container and the shimmer.
        Main_Start home = Robolectric.buildActivity(Main_Start.class).setup().get();
        android.widget.FrameLayout container = home.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, home.findViewById(R.id.native_banner_layout).getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_layout).getVisibility());
    }

    @Test
    public void homeWithoutBannerIdHidesTheBannerArea() {
        // With no banner id, no AdView is added and the whole banner area is gone.
        config("BannerListing", "");
        Main_Start home = home();
        assertEquals(View.GONE, home.findViewById(R.id.native_banner_layout).getVisibility());
        assertEquals(0, ((android.widget.FrameLayout) home.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void homeUpdateCheckFailureIsLogged() {
        Main_Start home = home();
        // The failed update check must be logged under InAppUpdate with (-9) in the message, and
        // the activity must keep running.
        assertTrue(ShadowLog.getLogsForTag("InAppUpdate").stream().anyMatch(l -> l.msg.contains("(-9)")));
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeSeedsTheAdPositionsOnceAcrossTwoStarts() {
        // The first instance is created and then destroyed, and home() starts a second one; both
        // use the same database, so seeding on each start would double the rows.
        Robolectric.buildActivity(Main_Start.class).setup().destroy();
        home();
        SQLiteDatabase db = new AdsDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<Integer> positions = new ArrayList<>();
        // Ordering by id gives insertion order; the expected seven positions, from 4 to 34 in
        // steps of 5, must appear exactly once.
        try (Cursor c = db.rawQuery("SELECT pos FROM product ORDER BY id", null)) {
            while (c.moveToNext()) positions.add(c.getInt(0));
        }
        assertEquals(Arrays.asList(4, 9, 14, 19, 24, 29, 34), positions);
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Main_Start home = home();
        assertEquals(Frame_Selector.class.getName(), click(home, R.id.frame_selector).getComponent().getClassName());
        // Online, this button goes through LoadAdsActivity, which receives the real target as
        // nextclassname and the InterstitialMailList unit id.
        Intent album = click(home, R.id.camera_press); // online: through the interstitial screen
        assertEquals(LoadAdsActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(AlbumActivity.class.getCanonicalName(), album.getStringExtra("nextclassname"));
        assertEquals(RemoteConfig.instance.getString("InterstitialMailList"), album.getStringExtra("interstitialid"));
        Intent rate = click(home, R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(home.getString(R.string.rate_us_url), rate.getDataString());
        // Offline, the button with id album skips the interstitial screen and starts
        // SettingsActivity directly.
        offline();
        assertEquals(SettingsActivity.class.getName(), click(home, R.id.album).getComponent().getClassName());
    }

    @Test
    public void interstitialScreenGoesOnWhenNoAdLoads() {
        Main_Start home = home();
        // The app is still online here, so the click yields the LoadAdsActivity intent, which is
        // reused to build that activity.
        Intent viaAd = click(home, R.id.album);
        assertEquals(SettingsActivity.class.getCanonicalName(), viaAd.getStringExtra("nextclassname"));
        LoadAdsActivity loader = Robolectric.buildActivity(LoadAdsActivity.class, viaAd).setup().get();
        // The idle delivers the interstitial's no-fill failure; the loader then starts the named
        // target and finishes itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingsActivity.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loader.isFinishing());
    }

    @Test
    public void backOpensTheExitSheetWhoseCloseCardQuits() {
        Main_Start home = home();
        // The idle lets the fragment transaction commit, so the sheet tagged ActionBottomDialog
        // can be found and its dialog is showing.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
        assertTrue(sheet.getDialog().isShowing());
        // The close card finishes the home activity.
        sheet.getView().findViewById(R.id.btnClose).performClick();
        assertTrue(home.isFinishing());
    }
}
