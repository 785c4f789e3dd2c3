/*
 * Launches the app the way a launcher would and prints what shows up. It finds the launcher
 * activity in this package, builds it, and runs ten seconds of main-looper time. It then presses
 * the start button, builds the activity that click recorded, and prints that activity's visible
 * texts. Nothing is asserted, so the run fails only on an exception, such as no launcher match or
 * no started activity.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README: "Start the app"): opens the manifest's launcher
 * activity as a user would, presses its start button and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's own activities. get(0) takes the first match
        // and throws if nothing resolves.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        // Robolectric's main looper is paused, so idleFor moves its clock ten seconds ahead and
        // runs any delayed posts due in that window before the button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        System.out.println("Launcher: " + launcher.getSimpleName());
        first.findViewById(R.id.splash_start_button).performClick();
        // Robolectric records started intents rather than launching them. If the click started
        // nothing, this is null and the next statement throws.
        Intent next = shadowOf(first).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Home screen: " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView());
    }

    /**
     * Visits views depth first in child order. A view that is not VISIBLE is skipped along with
     * its whole subtree, and any TextView subclass, buttons included, prints its text when that
     * text is not empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
