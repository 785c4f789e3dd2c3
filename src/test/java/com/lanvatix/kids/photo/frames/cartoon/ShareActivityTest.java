/*
 * These tests drive ShareActivity and SharePortraitActivity, plus the full-screen viewers each one
 * opens, under Robolectric with a shadow that decodes the PNG files Pictures writes. open() writes
 * a 30×40 photo, points both editors' static savedImageFile at it and passes a "check" path, then
 * drains the main looper. tap() clicks a view, drains the looper and returns the intent the click
 * started. The field photo is shared state: checkShare and the preview test read the file written
 * by the latest open(). Most tests loop over both share screens because they must behave alike.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share screens after the two editors, and the full-screen views they open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoderShadow.class)
public class ShareActivityTest {
    /**
     * Reassigned by every open(); it always refers to the photo of the screen opened most
     * recently.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        Pictures.setUp();
    }

    /**
     * Opens the share screen as the editor's save does (DeferredTask 1/3): the editor's
     * savedImageFile is the saved PNG, and "check" is the path of the file named (null: no extra).
     */
    private Activity open(Class<? extends Activity> screen, String name) throws Exception {
        // The portrait screen reads from its own folder, so the photo is written to the folder
        // matching the screen under test.
        boolean portrait = screen == SharePortraitActivity.class;
        photo = Pictures.png(portrait ? "Kids Photo Frames Portrait" : "Kids Photo Frames", "Photo1.png", 30, 40);
        // Both editors' fields point to the same file, so whichever one the screen reads, it finds
        // this photo.
        EditImageActivity.savedImageFile = photo;
        PortraitFramesEditorActivity.savedImageFile = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null name adds no extra; a name that was never written, such as "gone.png", yields a
        // path to a missing file in the photo's folder.
        if (name != null) intent.putExtra("check", new File(photo.getParent(), name).getAbsolutePath());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs tasks posted to the main looper during setup, so the preview is loaded before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheSavedPhotoAndHidesTheAdAreaWhenNoAdLoads() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {ShareActivity.class, SharePortraitActivity.class}) {
            Activity activity = open(screen, "Photo1.png");
            ImageView preview = activity.findViewById(R.id.preview_image);
            // The width is read from the drawable and the height from the background, which shows
            // that both got the 30×40 photo.
            assertEquals(30, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
            assertEquals(40, ((BitmapDrawable) preview.getBackground()).getBitmap().getHeight());
            // No ad loads in tests, so the ad area must end up hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.nativeAdsLayout).getVisibility());
        }
    }

    @Test
    public void previewTapOpensTheFullScreenView() throws Exception {
        // Each share screen is paired with the full-screen class its preview tap must open.
        Class<?>[][] pairs = {{ShareActivity.class, FullScreen_Preview.class}, {SharePortraitActivity.class, FullScreenPortrait.class}};
        for (Class<?>[] pair : pairs) {
            Activity share = open((Class<? extends Activity>) pair[0], "Photo1.png");
            Intent full = tap(share, R.id.preview_image);
            assertEquals(pair[1].getName(), full.getComponent().getClassName());
            assertEquals("share", full.getStringExtra("key"));
            assertEquals(photo.getAbsolutePath(), full.getStringExtra("image_path"));
            // zooms rewrites the same file, so later checks in this loop iteration see the larger
            // picture.
            zooms((Class<? extends Activity>) pair[1], full, photo);
        }
    }

    /**
     * Opens the full-screen screen on the picture, written at a saved picture's size first: it is
     * fitted inside the view, and a double tap, then a pinch, zoom it in.
     */
    static void zooms(Class<? extends Activity> screen, Intent full, File picture) throws Exception {
        // Overwrites the file at a larger size (640×940), so fitting it inside the view takes real
        // scaling.
        Pictures.png(picture.getParentFile().getName(), picture.getName(), 640, 940);
        ImageViewTouch view = Robolectric.buildActivity(screen, full).setup().get().findViewById(R.id.zoomImageView);
        shadowOf(Looper.getMainLooper()).idle();
        RectF shown = view.getBitmapRect();
        // The drawn bitmap must have a positive width and stay inside the view's bounds.
        assertTrue(shown.width() > 0 && shown.left >= 0 && shown.right <= view.getWidth() && shown.bottom <= view.getHeight());
        float fitted = view.getScale(), x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs, 100 ms apart with each up 50 ms after its down, make a double tap at
        // the view's center.
        for (long at : new long[] {t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Advances the clock by a second so the double-tap zoom can finish before the scale is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float tapped = view.getScale();
        assertTrue(tapped > fitted);
        // The first finger goes down 100 px left of center; then a second pointer (index 1,
        // shifted by 8 bits into the action) joins at the mirror point, and both move out to 120
        // and then 150 px, widening the gap from 200 to 300 px.
        view.dispatchTouchEvent(EditorPhotos.touch(MotionEvent.ACTION_DOWN, x - 100, y));
        for (float span : new float[] {100, 120, 150}) {
            view.dispatchTouchEvent(EditorPhotos.touch(span == 100 ? MotionEvent.ACTION_POINTER_DOWN | (1 << 8)
                    : MotionEvent.ACTION_MOVE, x - span, y, x + span, y));
        }
        assertTrue(view.getScale() > tapped);
    }

    @Test
    public void portraitScreensPadForInsetsAndFullScreenCloses() throws Exception {
        pads(open(SharePortraitActivity.class, "Photo1.png").findViewById(R.id.main));
        // "/none.png" does not exist, so the portrait viewer must show a toast and still lay out
        // and close normally.
        Intent intent = new Intent().putExtra("key", "share").putExtra("image_path", "/none.png");
        FullScreenPortrait screen = Robolectric.buildActivity(FullScreenPortrait.class, intent).setup().get();
        assertEquals("Image file does not exist", ShadowToast.getTextOfLatestToast());
        pads(screen.findViewById(R.id.main_View));
        screen.findViewById(R.id.hagIcon).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Only the top and bottom padding are checked here (2 and 4 from the insets 1, 2, 3, 4).
     */
    private static void pads(View main) {
        ViewCompat.dispatchApplyWindowInsets(main, new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build());
        assertEquals(2, main.getPaddingTop());
        assertEquals(4, main.getPaddingBottom());
    }

    @Test
    public void sharesThePhotoToAnyAppFacebookAndWhatsApp() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {ShareActivity.class, SharePortraitActivity.class}) {
            Activity activity = open(screen, "Photo1.png");
            Intent chooser = tap(activity, R.id.first_image);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The generic share is wrapped in a chooser and targets no package, hence null.
            checkShare(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);

            assertNull(tap(activity, R.id.second_image));
            assertEquals("Facebook not installed", ShadowToast.getTextOfLatestToast());
            assertNull(tap(activity, R.id.third_image));
            assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        }
        Pictures.install("com.facebook.katana");
        Pictures.install("com.whatsapp");
        for (Class<? extends Activity> screen : new Class[] {ShareActivity.class, SharePortraitActivity.class}) {
            Activity activity = open(screen, "Photo1.png");
            checkShare(tap(activity, R.id.second_image), "com.facebook.katana");
            checkShare(tap(activity, R.id.third_image), "com.whatsapp");
        }
    }

    /**
     * The photo must go out as a content URI from the app's ".provider" authority with read
     * permission granted, and the URI path must end with the photo's file name.
     */
    private void checkShare(Intent send, String pkg) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(pkg, send.getPackage());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(photo.getName()));
    }

    @Test
    public void setsThePhotoAsWallpaper() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {ShareActivity.class, SharePortraitActivity.class}) {
            Activity activity = open(screen, "Photo1.png");
            tap(activity, R.id.home);
            assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
            // A height of 40 shows the system wallpaper was set from the 30×40 saved photo.
            assertEquals(40, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
        }
    }

    @Test
    public void backAndShareAppLeadOut() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {ShareActivity.class, SharePortraitActivity.class}) {
            Activity activity = open(screen, "Photo1.png");
            // second_share_btn shares the app's store text; first_share_btn returns to Main_Start
            // and finishes the screen.
            Intent chooser = tap(activity, R.id.second_share_btn);
            Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", text.getType());
            assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
            assertEquals(Main_Start.class.getName(), tap(activity, R.id.first_share_btn).getComponent().getClassName());
            assertTrue(activity.isFinishing());
            // A fresh screen is opened because the previous one is already finishing.
            activity = open(screen, "Photo1.png");
            activity.onBackPressed();
            assertEquals(Main_Start.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void missingPathOrFileOnlyTellsTheUser() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {ShareActivity.class, SharePortraitActivity.class}) {
            // Without the "check" extra, the screen shows "Image not found" and tapping the
            // preview starts nothing.
            Activity activity = open(screen, null);
            assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
            assertNull(tap(activity, R.id.preview_image));
            activity = open(screen, "gone.png");
            // With the path pointing to a missing file, each of the three share buttons shows
            // "Image file not found" and starts nothing.
            for (int id : new int[] {R.id.first_image, R.id.second_image, R.id.third_image}) {
                assertNull(tap(activity, id));
                assertEquals("Image file not found", ShadowToast.getTextOfLatestToast());
            }
        }
        // The landscape viewer is checked the same way: a missing file, then no extras at all,
        // each produce their own toast.
        Robolectric.buildActivity(FullScreen_Preview.class, new Intent().putExtra("key", "share")
                .putExtra("image_path", "/none.png")).setup();
        assertEquals("Image file does not exist", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(FullScreen_Preview.class, new Intent()).setup();
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
    }
}
