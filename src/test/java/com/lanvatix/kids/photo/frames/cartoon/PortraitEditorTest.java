/*
 * Exercises the portrait frames editor under native graphics, with MediaStore's real bitmap
 * loader, by opening it through open, which writes a two-colour JPEG with EditorPhotos.savePath
 * and waits until the photo reaches the editor view. The editor's current bitmap and
 * CameraGalleryPortraitActivity's photoUri and position are static, so resetStatics clears them,
 * with FileProvider's cache, before each test. Tests press tool rows, strips, sheets and dialogs
 * and send synthetic touches, then read pixels of drawn views or of the saved PNG; is lets each
 * channel differ by under 40 because JPEG shifts colours. Photo loading and saving are awaited
 * with waitFor, which idles the main looper and sleeps in turns until a condition holds.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import static com.lanvatix.kids.photo.frames.cartoon.EditorPhotos.drawn;
import static com.lanvatix.kids.photo.frames.cartoon.EditorPhotos.encloses;
import static com.lanvatix.kids.photo.frames.cartoon.EditorPhotos.touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.frames.FrameResources;
import host.EditorHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The portrait frames editor, opened as the crop screen opens it (savePath) for a portrait frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorPhotos.RealMediaBitmap.class)
public class PortraitEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetStatics() throws Exception {
        // Static fields outlive a test in the same process, so a leftover Uri or bitmap could feed
        // the next test's editor.
        CameraGalleryPortraitActivity.photoUri = null;
        PortraitFramesEditorActivity.currentBitmap = null;
        Pictures.clearFileProviderCache();
    }

    /** A 60x40 photo, left half red and right half blue under a green top band, in portrait frame 2. */
    private PortraitFramesEditorActivity open(String orientation) throws Exception {
        // Blue fills first, red covers columns 0 to 29, and green drawn last covers rows 0 to 7
        // across both halves, so the top band is green over red too.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        new Canvas(photo).drawRect(0, 0, 30, 40, paint(Color.RED));
        new Canvas(photo).drawRect(0, 0, 60, 8, paint(Color.GREEN));
        // The editor picks its frame from this static, so it must be set before the activity is
        // built; the tests expect portrait frame 2.
        CameraGalleryPortraitActivity.position = 2;
        Intent intent = new Intent(app, PortraitFramesEditorActivity.class)
                .putExtra("savePath", EditorPhotos.savePath(app, photo, orientation));
        PortraitFramesEditorActivity a = Robolectric.buildActivity(PortraitFramesEditorActivity.class, intent).setup().get();
        // The source ImageView gets a drawable only once the photo has loaded.
        waitFor(() -> a.editorView.getSource().getDrawable() != null);
        return a;
    }

    private static android.graphics.Paint paint(int color) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setColor(color);
        return p;
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 200 rounds of 20 ms, about 4 s, before giving up.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs any task the condition's change posted, and the assert then fails a
        // timeout clearly.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Near the colour, allowing for JPEG. */
    private static boolean is(int color, int pixel) {
        // Each of red, green and blue must be within 39 of the expected colour.
        return Math.abs(Color.red(color) - Color.red(pixel)) < 40 && Math.abs(Color.green(color) - Color.green(pixel)) < 40
                && Math.abs(Color.blue(color) - Color.blue(pixel)) < 40;
    }

    private static int frameOf(View view) {
        // A frame is identified by the resource id its view's background drawable was made from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void photoFromSavePathShowsUprightInThePortraitFrame() throws Exception {
        PortraitFramesEditorActivity a = open("6");
        // The 60x40 photo loads as 40x60, so the EXIF turn is applied while loading.
        assertEquals(40, a.loadedBitmap.getWidth());
        assertEquals(60, a.loadedBitmap.getHeight());
        Bitmap shown = ((BitmapDrawable) a.editorView.getSource().getDrawable()).getBitmap();
        assertTrue(shown.getHeight() > shown.getWidth());
        // turned 90° clockwise: the red left half is now on top
        assertTrue(is(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 4)));
        // The blue right half has turned to the bottom.
        assertTrue(is(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4)));
        assertEquals(FrameResources.portraitThumbIds[2], frameOf(a.sourceEditorView.getSource()));
        // The frame view's screen rectangle must contain the whole photo view.
        assertTrue(encloses(a.sourceEditorView.getSource(), a.editorView.getSource()));
    }

    @Test
    public void photoFromCroppedUriWhenStartedWithoutExtras() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "JPEG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // With no savePath extra the editor falls back to this static Uri and to frame 0.
        CameraGalleryPortraitActivity.photoUri = Uri.fromFile(file);
        CameraGalleryPortraitActivity.position = 0;
        PortraitFramesEditorActivity a = Robolectric.buildActivity(PortraitFramesEditorActivity.class,
                new Intent(app, PortraitFramesEditorActivity.class)).setup().get();
        Bitmap shown = drawn(a.editorView.getSource());
        assertTrue(is(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        assertEquals(FrameResources.portraitThumbIds[0], frameOf(a.sourceEditorView.getSource()));
        // the crop starts from this photo
        a.findViewById(R.id.ll_rotate_tool).performClick();
        // The crop tool starts UCrop for a result; its input Uri must decode back to the blue
        // photo.
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        Bitmap input = BitmapFactory.decodeStream(app.getContentResolver()
                .openInputStream(crop.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI)));
        assertTrue(is(Color.BLUE, input.getPixel(input.getWidth() / 2, input.getHeight() / 2)));
    }

    @Test
    public void dragPinchAndTurnThePhoto() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        View photo = a.editorView;
        // A drag from (100,100) to (130,120) moves the photo by (30,20), and it starts at (0,0),
        // so it ends at x 30, y 20.
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 120));
        assertEquals(30f, photo.getX(), 0.01f);
        assertEquals(20f, photo.getY(), 0.01f);
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index 1 sits at bit 8 of the action; the second finger starts 100 px right
        // of the first.
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 200, 100));
        // the second finger turns a quarter round the first and goes twice as far out; the photo
        // reads the fingers in its own turned, zoomed space, so repeated moves there add nothing
        for (int i = 0; i < 3; i++) {
            // The second finger moves to 200 px below the first: its distance grows from 100 to
            // 200, scale 2, and its angle turns from 0° to 90°.
            a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        }
        assertEquals(2f, photo.getScaleX(), 0.01f);
        // Adding 720 before the modulo maps a negative rotation such as -270 onto 90.
        assertEquals(90f, (photo.getRotation() + 720) % 360, 0.01f);
    }

    @Test
    public void frameStripChangesThePortraitFrameAndBackClosesIt() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        // This row opens the frames strip and hides the bottom tool bar.
        a.findViewById(R.id.ll_text_tool).performClick();
        idle();
        RecyclerView strip = a.framesRecyclerView;
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, a.bottomLayout.getVisibility());
        // Tapping strip child 1 chooses portrait frame 1.
        strip.getChildAt(1).performClick();
        a.findViewById(R.id.btn_accept_edit).performClick(); // OK keeps the frame, closes the strip
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(FrameResources.portraitThumbIds[1], frameOf(a.sourceEditorView.getSource()));
        a.findViewById(R.id.ll_text_tool).performClick();
        // Back closes an open strip and shows the bottom bar without asking to leave.
        a.onBackPressed();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, a.bottomLayout.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.findViewById(R.id.btn_cancel_edit).performClick(); // Cancel does what Back does
        // With no strip open, Cancel shows the leave dialog, as Back does.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void filterStripTintsThePhoto() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        // This row opens the filter strip.
        a.findViewById(R.id.ll_sticker_tool).performClick();
        idle();
        RecyclerView strip = a.filterRecyclerView;
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.getChildAt(3).performClick(); // GRAY_SCALE
        Bitmap shown = drawn(a.editorView);
        // A quarter across and half down lies in the red half, now turned to grey.
        int pixel = shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2);
        // Grey means red and green within 8 of each other; over 40 rules out a black picture.
        assertEquals(Color.red(pixel), Color.green(pixel), 8);
        assertTrue(Color.red(pixel) > 40);
        a.onBackPressed(); // closes the strip through its close button
        assertEquals(View.GONE, strip.getVisibility());
        // Closing the strip hides its close button and shows the save button again.
        assertEquals(View.GONE, a.findViewById(R.id.btn_close_panel).getVisibility());
        assertEquals(View.VISIBLE, a.saveButton.getVisibility());
        assertFalse(a.isFilterPanelOpen);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void stickerFromTheSheetIsAddedAndItsCornerIconDeletesIt() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        // This row opens the sticker sheet as a dialog fragment holding the sticker grid.
        a.findViewById(R.id.ll_save_tool).performClick();
        idle();
        RecyclerView grid = a.stickerSheetDialog.getDialog().findViewById(R.id.rvStickers);
        grid.getChildAt(0).performClick();
        idle();
        assertEquals(1, a.stickerView.getStickers().size());
        // Choosing a sticker adds it and dismisses the sheet.
        assertFalse(a.stickerSheetDialog.isAdded());
        float[] corners = a.stickerView.handlingSticker.getMappedCorners();
        // A tap at the sticker's first mapped corner hits its delete icon and removes it.
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, corners[0], corners[1]));
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, corners[0], corners[1]));
        assertTrue(a.stickerView.getStickers().isEmpty());
    }

    @Test
    public void typedTextBecomesASticker() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        // This row shows the text entry host fragment.
        a.findViewById(R.id.ll_close_tool).performClick();
        idle();
        EditorHost host = (EditorHost) a.getSupportFragmentManager().findFragmentByTag(EditorHost.TAG);
        host.editText.setText("Hi");
        ((ViewGroup) host.getView()).getChildAt(1).performClick();
        idle();
        assertEquals(1, a.stickerView.getStickers().size());
    }

    @Test
    public void cropResultReplacesThePhotoAndClearsStickers() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        addSticker(a);
        Bitmap before = PortraitFramesEditorActivity.currentBitmap;
        a.findViewById(R.id.ll_rotate_tool).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // 69 is the UCrop library's own request code for a crop.
        assertEquals(69, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Clicking this child of the cropper's layout sets the cropper's result, which is then
        // handed to the editor.
        buttons.getChildAt(2).performClick();
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped result becomes a new static bitmap, shown by the editor view, and existing
        // stickers are cleared.
        assertNotSame(before, PortraitFramesEditorActivity.currentBitmap);
        assertSame(PortraitFramesEditorActivity.currentBitmap, ((BitmapDrawable) a.editorView.getSource().getDrawable()).getBitmap());
        assertTrue(a.stickerView.getStickers().isEmpty());
    }

    @Test
    public void mirrorLeftRightThenTopBottom() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        Bitmap before = drawn(a.editorView);
        int w = before.getWidth(), h = before.getHeight();
        // The undo icon mirrors left to right, bringing blue to the left quarter.
        a.findViewById(R.id.undoIcon).performClick();
        idle();
        assertTrue(is(Color.BLUE, drawn(a.editorView).getPixel(w / 4, h / 2)));
        // The redo icon mirrors top to bottom as well.
        a.findViewById(R.id.redoIcon).performClick();
        idle();
        Bitmap both = drawn(a.editorView);
        // both mirrors together turn the picture half round
        int top = h / 2 - (w * 2 / 3) / 2 + 5;
        assertTrue(is(Color.GREEN, before.getPixel(w / 4, top)));
        // A point mirrored on both axes is where the 180° turn sends the green band.
        assertTrue(is(Color.GREEN, both.getPixel(w - 1 - w / 4, h - 1 - top)));
        assertTrue(is(Color.RED, both.getPixel(w * 3 / 4, h / 2)));
    }

    @Test
    public void colourPanelsOpenFromTheAdjustRowTintThePhotoAndHide() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        // This row shows the adjust row, whose four entries open the brightness, contrast,
        // saturation and tint panels.
        a.findViewById(R.id.ll_flip_tool).performClick();
        assertEquals(View.VISIBLE, a.adjustToolsLayout.getVisibility());
        // The four arrays line up by index: row to open, icon that hides, panel, and its seek bar.
        int[] rows = {R.id.ll_crop_tool, R.id.ll_filter_tool, R.id.ll_erase_tool, R.id.ll_zoom_tool};
        int[] hides = {R.id.zoomIcon, R.id.resizeIcon, R.id.removeIcon, R.id.flipIcon};
        View[] panels = {a.brightnessPanel, a.contrastPanel, a.saturationPanel, a.tintPanel};
        SeekBar[] bars = {a.brightnessSeekBar, a.contrastSeekBar, a.saturationSeekBar, a.tintSeekBar};
        assertEquals(100, a.brightnessSeekBar.getProgress()); // 100 leaves the brightness as it is
        for (int i = 0; i < 4; i++) {
            a.findViewById(rows[i]).performClick();
            assertEquals(View.VISIBLE, panels[i].getVisibility());
            assertSame(bars[i].getParent(), panels[i]);
            Object before = a.editorView.getSource().getColorFilter();
            // Any change of progress sets a new colour filter on the photo.
            bars[i].setProgress(30);
            assertNotNull(a.editorView.getSource().getColorFilter());
            assertNotSame(before, a.editorView.getSource().getColorFilter());
            a.findViewById(hides[i]).performClick();
            assertEquals(View.GONE, panels[i].getVisibility());
        }
        // brightness 150 adds 50 to each channel
        a.brightnessSeekBar.setProgress(150);
        Bitmap shown = drawn(a.editorView);
        // The pixel lies in the blue half: (0,0,255) plus 50 each, capped at 255, gives
        // (50,50,255).
        assertTrue(is(Color.rgb(50, 50, 255), shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2)));
    }

    /** Adds the first sticker of the sheet, as a user does. */
    private static void addSticker(PortraitFramesEditorActivity a) {
        a.findViewById(R.id.ll_save_tool).performClick();
        idle();
        ((RecyclerView) a.stickerSheetDialog.getDialog().findViewById(R.id.rvStickers)).getChildAt(0).performClick();
        idle();
    }

    private static File savedPng(Intent share) {
        assertEquals(SharePortraitActivity.class.getName(), share.getComponent().getClassName());
        // The "check" extra holds the saved PNG's path, in the app's portrait folder under
        // Pictures.
        File png = new File(share.getStringExtra("check"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Kids Photo Frames Portrait"), png.getParentFile());
        assertTrue(png.getName().endsWith(".png"));
        return png;
    }

    @Test
    public void saveWritesTheFramedPhotoWithStickerAsPngAndOpensSharePortrait() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        // With Photo0 to Photo9998 taken, the save must pick Photo9999.png rather than overwrite
        // one.
        EditorPhotos.takeAllSaveNamesButOne("Kids Photo Frames Portrait");
        addSticker(a);
        // Corners are read before saving, while the sticker is still selected and shows its border
        // on screen.
        float[] corners = a.stickerView.handlingSticker.getMappedCorners();
        // This button saves the framed photo and then opens the share screen.
        a.findViewById(R.id.btn_back_tools).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        File png = savedPng(shadowOf(a).getNextStartedActivity());
        assertEquals(png, PortraitFramesEditorActivity.savedImageFile);
        assertEquals("Photo9999.png", png.getName()); // no earlier save is replaced
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        Bitmap view = drawn(a.editorContainer);
        // The PNG is the editor container drawn at its own width.
        assertEquals(view.getWidth(), saved.getWidth());
        // the frame's border edges the picture
        Bitmap frame = ((BitmapDrawable) a.sourceEditorView.getSource().getBackground()).getBitmap();
        // Corner and bottom-centre pixels match the frame bitmap's top-left pixel, so the frame
        // edges the picture.
        assertEquals(frame.getPixel(0, 0), saved.getPixel(0, 0));
        assertEquals(frame.getPixel(0, 0), saved.getPixel(saved.getWidth() / 2, saved.getHeight() - 1));
        int cx = saved.getWidth() / 2, cy = saved.getHeight() / 2;
        // The sticker sits at the centre, so saved and on-screen pixels match there.
        assertEquals(view.getPixel(cx, cy), saved.getPixel(cx, cy)); // the sticker
        assertTrue(is(Color.RED, saved.getPixel(saved.getWidth() / 8, cy)));
        // no sticker border on the saved picture
        assertNotEquals(Color.WHITE, saved.getPixel(cx, (int) corners[1]));
    }

    @Test
    public void saveWaitsForTheInterstitialToClose() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // This ad's show does nothing and it keeps the callback, so the test decides when the ad
        // closes.
        a.interstitialAd = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(android.app.Activity activity) {
            }
        };
        a.findViewById(R.id.btn_back_tools).performClick();
        idle();
        // While the ad is open nothing starts; the save waits for its dismissal.
        assertNull(shadowOf(a).peekNextStartedActivity());
        callback[0].onAdDismissedFullScreenContent();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        savedPng(shadowOf(a).getNextStartedActivity());
        // After dismissal the editor drops its interstitial.
        assertNull(a.interstitialAd);
    }

    @Test
    public void backArrowAsksThenDiscardGoesToTheStartScreen() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        a.findViewById(R.id.iv_back).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The neutral button discards the edit, opens the start screen and finishes the editor.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(Main_Start.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backDialogSaveOpensSharePortraitAndCancelOnlyCloses() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        addSticker(a);
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog: nothing starts and the editor stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        float[] corners = a.stickerView.handlingSticker.getMappedCorners();
        a.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button saves, as the save button does, and opens the share screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Bitmap saved = BitmapFactory.decodeFile(savedPng(shadowOf(a).getNextStartedActivity()).getPath());
        assertTrue(is(Color.RED, saved.getPixel(saved.getWidth() / 8, saved.getHeight() / 2)));
        // no sticker border on the saved picture
        assertNotEquals(Color.WHITE, saved.getPixel(saved.getWidth() / 2, (int) corners[1]));
    }

    @Test
    public void systemBarInsetsPadTheScreen() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        View root = a.findViewById(R.id.main);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(1, 24, 3, 48)).build();
        // All four system bar insets become the root's padding.
        root.dispatchApplyWindowInsets(insets.toWindowInsets());
        assertEquals(1, root.getPaddingLeft());
        assertEquals(24, root.getPaddingTop());
        assertEquals(3, root.getPaddingRight());
        assertEquals(48, root.getPaddingBottom());
    }

    @Test
    public void toolColumnOpensFilterStripTextEmojiPickerAndSaves() throws Exception {
        PortraitFramesEditorActivity a = open(null);
        RecyclerView tools = a.toolListRecyclerView;
        // The tool column has four entries: Filter, Emoji, Text and Save.
        assertEquals(4, tools.getAdapter().getItemCount());
        tools.getChildAt(0).performClick(); // Filter
        assertEquals(View.VISIBLE, a.filterRecyclerView.getVisibility());
        assertTrue(tools.isShown());
        // Back closes the filter strip before the next tool is used.
        a.onBackPressed();
        tools.getChildAt(1).performClick(); // Emoji
        idle();
        RecyclerView grid = a.emojiPickerDialog.getDialog().findViewById(R.id.rvEmoji);
        // An emoji is added as a new TextView child of the editor view, after the children counted
        // here.
        int before = a.editorView.getChildCount();
        grid.getChildAt(0).performClick();
        idle();
        assertEquals(before + 1, a.editorView.getChildCount());
        android.widget.TextView emoji = (android.widget.TextView) a.editorView.getChildAt(before);
        // Its text equals the first item of the picker adapter's list.
        assertEquals(((java.util.ArrayList<?>) ((app.frames.PhotoAdapter) grid.getAdapter()).items).get(0), emoji.getText().toString());
        tools.getChildAt(2).performClick(); // Text
        idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(EditorHost.TAG));
        tools.getChildAt(3).performClick(); // Save
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        savedPng(shadowOf(a).getNextStartedActivity());
    }
}
