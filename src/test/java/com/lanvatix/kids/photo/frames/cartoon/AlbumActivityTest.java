/*
 * Drives AlbumActivity under Robolectric. setUp puts two PNGs and a text file in the frames folder
 * and one PNG in the portrait folder. Each test opens a fresh activity, taps real views and checks
 * the fragments, toasts and started intents. After every step, idle drains the main looper and
 * lays out a 1080x1920 window, so the grids have child rows to tap and read.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.ShowAlbumImageFragment;
import app.fragments.ShowAlbumVariantFragment;
import app.frames.FrameResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The album's two tabs, the opened photo and what it offers. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    /**
     * Their heights, 40 for the frames and 60 for the portrait photo, later tell which file became
     * the wallpaper.
     */
    private File frame1, frame2, portrait;

    @Before
    public void setUp() throws Exception {
        Pictures.setUp();
        frame1 = Pictures.png("Kids Photo Frames", "Photo1.png", 30, 40);
        frame2 = Pictures.png("Kids Photo Frames", "Photo2.png", 30, 40);
        // Not a picture; bothTabsListTheSavedPhotos expects only the two PNGs, so this file must
        // not be listed.
        new File(frame1.getParent(), "notes.txt").createNewFile();
        portrait = Pictures.png("Kids Photo Frames Portrait", "Photo7.png", 50, 60);
    }

    /** Opens the album as Main_Start's album button does, and lays it out. */
    private AlbumActivity open() {
        // setup() takes the activity through create, start and resume before the first layout.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)).setup().get();
        idle(album);
        return album;
    }

    private static void idle(Activity activity) {
        // Queued main-thread work runs first, then a fixed measure and layout, so the
        // RecyclerViews create their child rows.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        idle(activity);
        // Null when the tap started no activity, which the share tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView list(Activity album, int id) {
        return album.findViewById(id);
    }

    /** Opens the photo at position 0 of the given tab's grid and returns the fragment shown. */
    private Fragment openPhoto(AlbumActivity album, boolean portraitTab) {
        // The portrait grid is only shown after its tab is tapped.
        if (portraitTab) tap(album, album.findViewById(R.id.tab_portrait));
        RecyclerView grid = list(album, portraitTab ? R.id.folder_list_pcg : R.id.folder_list);
        // Opens through the image of the grid's first row, so row 0 must already be laid out.
        tap(album, grid.getChildAt(0).findViewById(R.id.album_image));
        return album.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void bothTabsListTheSavedPhotos() {
        AlbumActivity album = open();
        RecyclerView frames = list(album, R.id.folder_list);
        assertEquals(2, frames.getAdapter().getItemCount());
        assertEquals(2, frames.getChildCount());
        // Each row shows its file's size in kilobytes.
        assertTrue(((TextView) frames.getChildAt(0).findViewById(R.id.album_size_text)).getText().toString().endsWith(" KB"));
        assertEquals(View.GONE, album.findViewById(R.id.adlayout).getVisibility());

        tap(album, album.findViewById(R.id.tab_portrait));
        assertEquals(View.VISIBLE, album.findViewById(R.id.scroll_portrait).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.scroll_albums).getVisibility());
        assertEquals(1, list(album, R.id.folder_list_pcg).getChildCount());

        tap(album, album.findViewById(R.id.tab_albums));
        assertEquals(View.VISIBLE, album.findViewById(R.id.scroll_albums).getVisibility());
        assertEquals(2, list(album, R.id.folder_list).getChildCount());
    }

    @Test
    public void aTapOrTheActionButtonOpensTheRightFragmentAndBackPopsThenLeaves() {
        AlbumActivity album = open();
        Fragment photo = openPhoto(album, false);
        assertTrue(photo instanceof ShowAlbumImageFragment);
        assertEquals(View.VISIBLE, album.findViewById(R.id.fragment_container).getVisibility());
        // The album fragment was added to the back stack under this name, which is why back can
        // pop it below.
        assertEquals("AlbumFragment", album.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        // The fragment keeps the opened file in a static field, which is checked against the app's
        // list of paths.
        assertEquals(FrameResources.imagePaths.get(0), ShowAlbumImageFragment.imageFile.getAbsolutePath());

        album.onBackPressed();
        idle(album);
        assertNull(album.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // Each row's action button is a second way to open that row's photo.
        tap(album, list(album, R.id.folder_list).getChildAt(1).findViewById(R.id.album_action));
        assertTrue(album.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShowAlbumImageFragment);
        assertEquals(FrameResources.imagePaths.get(1), ShowAlbumImageFragment.imageFile.getAbsolutePath());
        // The first back pops the photo and keeps the album open; the next one finishes it.
        album.onBackPressed();
        idle(album);
        assertFalse(album.isFinishing());
        album.onBackPressed();
        assertTrue(album.isFinishing());

        album = open();
        // The portrait tab opens the other fragment, which has its own static imageFile.
        assertTrue(openPhoto(album, true) instanceof ShowAlbumVariantFragment);
        assertEquals(portrait.getAbsolutePath(), ShowAlbumVariantFragment.imageFile.getAbsolutePath());
        album.onBackPressed();
        idle(album);
        tap(album, list(album, R.id.folder_list_pcg).getChildAt(0).findViewById(R.id.album_action));
        assertTrue(album.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShowAlbumVariantFragment);
    }

    @Test
    public void theOpenedPhotoSharesToAnyAppFacebookAndWhatsApp() throws Exception {
        // Before any target app is installed, the share button starts a chooser, while the two app
        // buttons start nothing and show a not-installed toast.
        for (boolean portraitTab : new boolean[] {false, true}) {
            AlbumActivity album = open();
            View photo = openPhoto(album, portraitTab).getView();
            Intent chooser = tap(album, photo.findViewById(R.id.shareBtn));
            // A null package means the plain share is not bound to one app.
            checkShare(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
            assertNull(tap(album, photo.findViewById(R.id.facebookBtn)));
            assertEquals("Facebook Not Installed", ShadowToast.getTextOfLatestToast());
            assertNull(tap(album, photo.findViewById(R.id.whatsappBtn)));
            assertEquals("Whatsapp Not Installed", ShadowToast.getTextOfLatestToast());
        }
        // With both packages installed, the same two buttons start choosers whose inner intent
        // targets that package.
        Pictures.install("com.facebook.katana");
        Pictures.install("com.whatsapp");
        for (boolean portraitTab : new boolean[] {false, true}) {
            AlbumActivity album = open();
            View photo = openPhoto(album, portraitTab).getView();
            Intent chooser = tap(album, photo.findViewById(R.id.facebookBtn));
            checkShare(chooser.getParcelableExtra(Intent.EXTRA_INTENT), "com.facebook.katana");
            chooser = tap(album, photo.findViewById(R.id.whatsappBtn));
            checkShare(chooser.getParcelableExtra(Intent.EXTRA_INTENT), "com.whatsapp");
        }
    }

    private static void checkShare(Intent send, String pkg) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(pkg, send.getPackage());
        // The receiver needs read access to the content URI, whose authority is the app's package
        // name plus .provider.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", uri.getAuthority());
    }

    @Test
    public void theOpenedPhotoBecomesTheWallpaperAndOpensFullScreen() throws Exception {
        // Indexed like the loop: 0 for the frames tab, 1 for the portrait tab.
        Class<?>[] screens = {FullScreen_Preview.class, FullScreenPortrait.class};
        for (int i = 0; i < 2; i++) {
            AlbumActivity album = open();
            View photo = openPhoto(album, i == 1).getView();
            tap(album, photo.findViewById(R.id.wallpaperBtn));
            assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
            // The wallpaper's height, 40 or 60, shows which tab's file was set.
            assertEquals(i == 1 ? 60 : 40, shadowOf(WallpaperManager.getInstance(album)).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());

            Intent full = tap(album, photo.findViewById(R.id.ll_10));
            assertEquals(screens[i].getName(), full.getComponent().getClassName());
            assertEquals("album", full.getStringExtra("key"));
            // The full-screen screen gets the key album and no image_path extra.
            assertNull(full.getStringExtra("image_path"));
            ShareActivityTest.zooms((Class<? extends Activity>) screens[i], full,
                    i == 1 ? ShowAlbumVariantFragment.imageFile : ShowAlbumImageFragment.imageFile);
        }
    }

    @Test
    public void albumButtonAndHardwareBackReopenTheAlbum() {
        for (boolean portraitTab : new boolean[] {false, true}) {
            AlbumActivity album = open();
            View photo = openPhoto(album, portraitTab).getView();
            // The album button starts AlbumActivity anew and finishes this one; the hardware back
            // below does the same while a photo is open.
            Intent again = tap(album, photo.findViewById(R.id.albumBtn));
            assertEquals(AlbumActivity.class.getName(), again.getComponent().getClassName());
            assertTrue(album.isFinishing());

            album = open();
            openPhoto(album, portraitTab);
            // A back key-down event, sent while the photo fragment is shown.
            album.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(AlbumActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
            assertTrue(album.isFinishing());
        }
    }

    @Test
    public void shareAppAndStoragePermissionResult() {
        AlbumActivity album = open();
        Intent text = tap(album, album.findViewById(R.id.iv_share_app)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + album.getPackageName()));
        // Request code 1 with a granted result keeps the album open; a denied result, -1, shows a
        // toast and finishes it.
        album.onRequestPermissionsResult(1, new String[0], new int[] {0});
        assertFalse(album.isFinishing());
        album.onRequestPermissionsResult(1, new String[0], new int[] {-1});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SDCard access is required"));
        assertTrue(album.isFinishing());
    }

    @Test
    public void emptyOrMissingFoldersAndAMissingFile() {
        // Empties the frames folder and removes the portrait folder itself.
        for (File f : frame1.getParentFile().listFiles()) f.delete();
        portrait.delete();
        portrait.getParentFile().delete();
        AlbumActivity album = open();
        assertEquals("Kids Photo Frames is empty. Please save some images  in it !", ShadowToast.getTextOfLatestToast());
        // The emptied frames folder leaves no rows.
        assertEquals(0, list(album, R.id.folder_list).getChildCount());
        // The first tab tap on a missing folder gives one toast and creates the folder; the second
        // tap finds it empty and gives another toast.
        tap(album, album.findViewById(R.id.tab_portrait));
        assertEquals("Kids Photo Frames Portrait directory is empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(portrait.getParentFile().isDirectory());
        tap(album, album.findViewById(R.id.tab_portrait));
        assertEquals("Kids Photo Frames Portrait is empty. Please save some images  in it !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileGoneAfterTheScanShowsNotFoundAndIsNotShared() throws Exception {
        AlbumActivity album = open();
        // Deleted after the scan, so the list still holds two rows.
        frame2.delete();
        RecyclerView frames = list(album, R.id.folder_list);
        // Forces the rows to bind again after the file is gone.
        frames.getAdapter().notifyDataSetChanged();
        idle(album);
        // Row 0 is the deleted file here.
        assertEquals("File not found", ((TextView) frames.getChildAt(0).findViewById(R.id.album_size_text)).getText().toString());
        View photo = openPhoto(album, false).getView();
        // Sharing the missing file starts no activity.
        assertNull(tap(album, photo.findViewById(R.id.shareBtn)));
    }
}
