/*
 * Each test gets a freshly set up SettingsActivity, clicks one of its cards or the back image, and
 * checks the Intent that click started, read back from the activity's shadow. The expected store
 * link is built from the app's package name. One test makes intent resolution strict, so a view
 * intent that no installed activity can handle fails inside the screen instead of being recorded.
 * Another test feeds system bar insets to the root view and reads them back as padding.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import android.content.Intent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's cards, back, version and insets. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity,
     * already created, started and resumed by setup().
     */
    private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    /**
     * Declared after settings because field initializers run in order and this one reads the
     * activity's package name.
     */
    private final String store = "http://play.google.com/store/apps/details?id=" + settings.getPackageName();

    /**
     * Returns the next recorded intent, or null if the click started none; each call consumes that
     * intent, so a later call sees only newer ones.
     */
    private Intent click(int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionNameAndBackCloses() {
        assertEquals("1.0", settings.versionText.getText().toString());
        settings.findViewById(R.id.back_image).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent rate = click(R.id.CardFirst);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
    }

    @Test
    public void shareOffersTheAppTextInAChooser() {
        Intent chooser = click(R.id.CardSecond);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must end with a newline followed by the same store link the rate card
        // opens.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));
    }

    @Test
    public void moreAppsSearchesThePublisher() {
        Intent more = click(R.id.CardThird);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void privacyPolicyOpensItsUrl() {
        Intent policy = click(R.id.CardFourthrd);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(settings.getString(R.string.privacyPolicyUrl), policy.getDataString());
    }

    @Test
    public void privacyPolicyWithoutABrowserOnlyPrints() {
        // With activity checking on, a start with no resolving activity throws instead of being
        // recorded; the screen must handle that itself, so nothing is recorded and the screen
        // stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(R.id.CardFourthrd));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void systemBarInsetsPadTheScreen() {
        View main = settings.findViewById(R.id.main);
        // All four insets differ, so a swapped side would show up as a wrong padding value.
        main.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build().toWindowInsets());
        assertEquals(Insets.of(1, 2, 3, 4), Insets.of(main.getPaddingLeft(), main.getPaddingTop(),
                main.getPaddingRight(), main.getPaddingBottom()));
    }
}
