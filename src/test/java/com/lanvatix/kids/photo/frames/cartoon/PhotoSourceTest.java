/*
 * Runs the same checks on both photo source screens by looping over SCREENS, opening each with the
 * extras the frame picker passes and following its gallery, camera, permission, share and back
 * buttons to the intents they start. setUp runs Pictures.setUp before each test, which places
 * Pictures under the external storage root and clears FileProvider's cached paths, so the camera's
 * provider Uri resolves into this test's folders. The screen under test decides the editor name
 * expected in the crop intent and the thumbnail array behind the preview. Package manager and
 * activity shadows supply the camera app, the permission screen and the activity results.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.karumi.dexter.DexterActivity;
import com.lanvatix.kids.photo.frames.cartoon.crop.CropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import app.frames.FrameResources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The landscape (Camera_Gallery_Selector) and portrait
 * (CameraGalleryPortraitActivity) photo source screens, each checked the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSourceTest {
    /**
     * Each looping test runs its whole body once per entry, landscape first, then portrait.
     */
    private static final Class<?>[] SCREENS = {Camera_Gallery_Selector.class, CameraGalleryPortraitActivity.class};

    @Before
    public void setUp() throws Exception {
        // Without this, FileProvider could still map paths to an earlier test's temp folders.
        Pictures.setUp();
    }

    /** Opened as Frame_Selector (or LoadAdsActivity) opens it, with "result" and "pos". */
    private static Activity open(Class<?> screen, int pos) {
        // "result" is the string "null", matching what the frame picker's tests expect it to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("result", "null").putExtra("pos", pos);
        // asSubclass turns the Class<?> into an Activity class for buildActivity, and throws if
        // the class is not an Activity.
        Activity a = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        // Runs tasks the screen posted while being created, such as the banner's hiding.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String editorOf(Class<?> screen) {
        // The crop screen is told which editor to open after cropping: EditImageActivity for
        // landscape, PortraitFramesEditorActivity for portrait.
        return screen == Camera_Gallery_Selector.class ? "EditImageActivity" : "PortraitFramesEditorActivity";
    }

    private static void assertCrop(Activity a, Class<?> screen, String savePath) {
        // Takes the crop intent and checks that savePath carries the picked or shot Uri as a
        // string.
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(savePath, crop.getStringExtra("savePath"));
        assertEquals(editorOf(screen), crop.getStringExtra("sourceActivity"));
    }

    @Test
    public void previewShowsTheChosenFrameAndTheBannerHidesWithoutAd() {
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen, 2);
            // Landscape previews come from frameThumbIds and portrait ones from portraitThumbIds,
            // indexed by the "pos" extra, here 2.
            int[] frames = screen == Camera_Gallery_Selector.class ? FrameResources.frameThumbIds : FrameResources.portraitThumbIds;
            Drawable preview = a.findViewById(R.id.frame_preview).getBackground();
            assertEquals(frames[2], shadowOf(preview).getCreatedFromResId());
            // With no ad loaded, both the banner container and its shimmer placeholder are hidden.
            assertEquals(View.GONE, a.findViewById(R.id.ad_container).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.shimmer_layout).getVisibility());
        }
    }

    @Test
    public void portraitScreenPadsItselfByTheSystemBars() {
        Activity a = open(CameraGalleryPortraitActivity.class, 0);
        View root = a.findViewById(R.id.main);
        // Insets.of takes left, top, right, bottom; only the top 24 and bottom 48 are checked
        // here.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(1, 24, 3, 48)).build());
        assertEquals(24, root.getPaddingTop());
        assertEquals(48, root.getPaddingBottom());
    }

    @Test
    public void galleryPickOpensCrop() {
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen, 1);
            a.findViewById(R.id.btn_gallery).performClick();
            // peek keeps the chooser request in the record so its intent can be passed back to
            // receiveResult; the next line then removes it.
            ShadowActivity.IntentForResult chooser = shadowOf(a).peekNextStartedActivityForResult();
            // The gallery button starts a chooser whose EXTRA_INTENT holds the actual GET_CONTENT
            // pick for images.
            Intent pick = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            // Cancelled: nothing opens.
            shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
            assertNull(shadowOf(a).getNextStartedActivity());
            // An OK result with a content Uri in its data goes straight to crop with that Uri as
            // savePath.
            shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/7")));
            assertCrop(a, screen, "content://media/external/images/7");
        }
    }

    @Test
    public void cameraGrantedShootsIntoAProviderFileThenOpensCrop() {
        // With CAMERA already granted, Dexter opens no permission activity, so the first started
        // intent is the capture itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Shoot");
        pm.addActivityIfNotPresent(camera);
        // A filter with ACTION_IMAGE_CAPTURE and CATEGORY_DEFAULT lets the capture intent resolve
        // to the registered camera activity.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, filter);
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen, 0);
            a.findViewById(R.id.btn_camera).performClick();
            Intent shoot = shadowOf(a).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
            Uri output = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The screen gives the camera a FileProvider Uri under the app's own authority to
            // write into.
            assertEquals(a.getPackageName() + ".provider", output.getAuthority());
            // The camera result carries no data; the screen uses the output Uri it made itself.
            shadowOf(a).receiveResult(shoot, Activity.RESULT_OK, null);
            assertCrop(a, screen, output.toString());
            // Cancelled: the empty shot file is deleted and nothing opens.
            a.findViewById(R.id.btn_camera).performClick();
            shoot = shadowOf(a).getNextStartedActivity();
            // The shot file sits in the external cache dir under the Uri's last path segment.
            File shot = new File(a.getExternalCacheDir(),
                    ((Uri) shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
            // The file is created before the camera starts, so it exists while the shot is
            // pending.
            assertTrue(shot.exists());
            shadowOf(a).receiveResult(shoot, Activity.RESULT_CANCELED, null);
            assertFalse(shot.exists());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    /** Dexter asks through its own activity; a refusal the system won't ask about again shows the settings dialog. */
    @Test
    public void cameraRefusedOffersTheAppSettings() {
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen, 0);
            a.findViewById(R.id.btn_camera).performClick();
            // Without the grant, the click starts Dexter's own activity, which asks for the
            // permission.
            Intent ask = shadowOf(a).getNextStartedActivity();
            assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
            // Building DexterActivity runs its permission request, which the shadow records.
            DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
            // This drops the permission screen's intent so the settings intent below is the next
            // one read.
            shadowOf(a).getNextStartedActivity(); // the system's permission screen
            // Refusal while the rationale flag is false, the default, counts as a refusal the
            // system will not ask about again.
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            shadowOf(Looper.getMainLooper()).idle();
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The positive button opens this app's details page in system settings and closes the
            // dialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent settings = shadowOf(a).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The data Uri is "package:" followed by the app's package name.
            assertEquals("package:" + a.getPackageName(), settings.getDataString());
            assertFalse(dialog.isShowing());
            // A refusal the system may ask again about shows nothing.
            shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
            a.findViewById(R.id.btn_camera).performClick();
            dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
            request = shadowOf(dexter).getLastRequestedPermission();
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            shadowOf(Looper.getMainLooper()).idle();
            // The latest dialog is still the earlier, closed one, so this refusal showed no new
            // dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Resets the flag so the next screen in the loop starts from the never-ask-again case
            // again.
            shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
            // Clears intents this pass left unread so they cannot be taken for the next screen's.
            shadowOf(a).clearNextStartedActivities();
        }
    }

    @Test
    public void shareAppAndBack() {
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen, 0);
            a.findViewById(R.id.iv_share_app).performClick();
            Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            // The shared text ends with "id=" and the package name.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + a.getPackageName()));
            a.findViewById(R.id.iv_back).performClick();
            // Back returns to the frame picker and finishes the source screen.
            assertEquals(Frame_Selector.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }
}
