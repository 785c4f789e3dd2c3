/*
 * Tests crop.CropActivity and CropingActivity from the user's side. Before each test, setUp writes
 * a 400x200 PNG to the external cache and stores its FileProvider Uri. open() passes that Uri as
 * "savePath" together with a "sourceActivity" name, then builds the screen visible and idles the
 * looper. The helpers report the cropped bitmap's size and which corner is red, tap ratio presets,
 * and press save to get the editor intent. read() decodes the saved photo through that intent's
 * "savePath" extra. AsyncTasks run inline, so a save completes within one click and one idle.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.AllCroppers.cropsegment.CropImageView;
import com.lanvatix.kids.photo.frames.cartoon.crop.CropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** crop.CropActivity and its older twin CropingActivity, opened with a 400x200 photo whose top-left corner is red. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = MatrixBitmapShadow.class)
public class CropActivityTest {
    /**
     * The test photo's content Uri as a string. It is rebuilt before every test.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        Pictures.setUp();
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The red block covers x 0 to 99 and y 0 to 49, a quarter of each side (100 of 400, 50 of
        // 200). It stays in one corner through rotations and flips, so red() can track it.
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        // FileProvider.getUriForFile throws IllegalArgumentException unless the file lies under a
        // path the provider with this authority is configured to share.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As the camera result hands it on: a FileProvider Uri in "savePath".
        photo = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageName() + ".provider", file).toString();
        // Runs paused-looper AsyncTask background work synchronously on the calling thread.
        // Without this, SaveBitmapTask would still be pending when save() checks the result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private <T extends Activity> T open(Class<T> screen, String sourceActivity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("savePath", photo).putExtra("sourceActivity", sourceActivity);
        // visible() attaches and lays out the window. This lets the ratio list create its child
        // views, which tapRatio reaches with getChildAt.
        T a = Robolectric.buildActivity(screen, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static CropImageView cropView(Activity a) {
        return a.findViewById(R.id.cropView);
    }

    private static String size(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    /** Which corner of the image is red. */
    private static String red(Bitmap b) {
        // Samples one pixel in from each corner and returns the first red match in the order
        // top-left, top-right, bottom-left, bottom-right, or "none". For a 400x200 image the
        // samples are (1,1), (398,1), (1,198) and (398,198).
        int w = b.getWidth() - 2, h = b.getHeight() - 2;
        return b.getPixel(1, 1) == Color.RED ? "top-left" : b.getPixel(w, 1) == Color.RED ? "top-right"
                : b.getPixel(1, h) == Color.RED ? "bottom-left" : b.getPixel(w, h) == Color.RED ? "bottom-right" : "none";
    }

    /**
     * getChildAt counts laid-out children, not adapter positions, so the index names the preset
     * only while the list is unscrolled.
     */
    private static void tapRatio(Activity a, int position) {
        ((RecyclerView) a.findViewById(R.id.toolList)).getChildAt(position).performClick();
    }

    /** Saves through SaveBitmapTask and returns the intent it opened; the screen closes. */
    private static Intent save(Activity a) {
        a.findViewById(R.id.crop_save).performClick();
        // Idling delivers the posted save result. The screen must then be finishing and must have
        // recorded the editor it started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static Bitmap read(Activity a, String uri) throws Exception {
        try (InputStream in = a.getContentResolver().openInputStream(Uri.parse(uri))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void freeCropTakesTheWholePhotoAndAPresetCropsAtItsRatio() {
        CropActivity a = open(CropActivity.class, "EditImageActivity");
        // With no preset the crop frame is the whole photo. A 3:4 frame on a 200-high photo is
        // 200*3/4 = 150 wide. For 16:9, 200*16/9 = 355.6 comes out as 356, so the fraction is not
        // simply dropped.
        assertEquals("400x200", size(cropView(a).getCroppedBitmap()));
        tapRatio(a, 3); // 3:4
        assertEquals("150x200", size(cropView(a).getCroppedBitmap()));
        tapRatio(a, 4); // 16:9
        assertEquals("356x200", size(cropView(a).getCroppedBitmap()));
        tapRatio(a, 0); // 10:10 stands for free
        assertEquals("400x200", size(cropView(a).getCroppedBitmap()));
    }

    @Test
    public void rotateTurnsClockwiseAndFlipsMirror() {
        CropActivity a = open(CropActivity.class, "EditImageActivity");
        // A clockwise quarter turn turns 400x200 into 200x400 and moves the red top-left corner to
        // the top-right. Each later flip mirrors the image as it stands at that point, so the
        // corner walks top-left, bottom-left, bottom-right.
        a.findViewById(R.id.crop_rotate).performClick();
        Bitmap b = cropView(a).getCroppedBitmap();
        assertEquals("200x400", size(b));
        assertEquals("top-right", red(b));
        a.findViewById(R.id.crop_flip_horizontal).performClick();
        assertEquals("top-left", red(cropView(a).getCroppedBitmap()));
        a.findViewById(R.id.crop_flip_vertical).performClick();
        assertEquals("bottom-left", red(cropView(a).getCroppedBitmap()));
        a.findViewById(R.id.crop_flip_horizontal).performClick();
        assertEquals("bottom-right", red(cropView(a).getCroppedBitmap()));
    }

    @Test
    public void saveOpensTheEditorTheSourceScreenNamesWithTheCrop() throws Exception {
        String[][] cases = {{"PortraitFramesEditorActivity", PortraitFramesEditorActivity.class.getName()},
                {"EditImageActivity", EditImageActivity.class.getName()}};
        for (String[] c : cases) {
            // The "sourceActivity" extra picks which editor class the save opens. In both cases a
            // 1:1 preset on a 200-high photo saves a 200x200 image.
            CropActivity a = open(CropActivity.class, c[0]);
            tapRatio(a, 1); // 1:1
            Intent editor = save(a);
            assertEquals(c[1], editor.getComponent().getClassName());
            Bitmap saved = read(a, editor.getStringExtra("savePath"));
            assertEquals("200x200", size(saved));
        }
    }

    @Test
    public void closeGoesBackAndTheBannerHidesWithoutAd() {
        CropActivity a = open(CropActivity.class, "EditImageActivity");
        assertEquals(View.GONE, a.findViewById(R.id.ad_container).getVisibility());
        a.findViewById(R.id.crop_close).performClick();
        assertTrue(a.isFinishing());
    }

    /** The older twin, opened the same way: flip, rotate, a preset, save to EditImageActivity, close. */
    @Test
    public void cropingActivityCropsFlipsSavesAndCloses() throws Exception {
        // Here sourceActivity is null and the save still opens EditImageActivity. A vertical flip
        // moves red to the bottom-left, and a clockwise turn then maps the bottom-left corner to
        // the top-left.
        CropingActivity a = open(CropingActivity.class, null);
        a.findViewById(R.id.crop_flip_vertical).performClick();
        assertEquals("bottom-left", red(cropView(a).getCroppedBitmap()));
        a.findViewById(R.id.crop_rotate).performClick();
        assertEquals("top-left", red(cropView(a).getCroppedBitmap()));
        tapRatio(a, 1); // 1:1
        Intent editor = save(a);
        assertEquals(EditImageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("200x200", size(read(a, editor.getStringExtra("savePath"))));
        // A new instance is needed because the first one finished when it saved.
        CropingActivity b = open(CropingActivity.class, null);
        b.findViewById(R.id.crop_close).performClick();
        assertTrue(b.isFinishing());
    }
}
