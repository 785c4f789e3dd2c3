/*
 * Robolectric tests of EditImageActivity using native graphics, so pixels are really drawn. open()
 * writes a 60x40 two-tone photo through EditorPhotos.savePath, with an optional EXIF orientation.
 * It sets the frame index in the static Camera_Gallery_Selector.position before building the
 * activity, then waits until Glide has set the photo drawable. Each test drives one area: the
 * frame strip, filters, stickers, typed text, a uCrop round trip, mirroring, colour bars, the tool
 * column, saving and the back dialog. Results are judged by pixel samples, recorded intents,
 * dialogs, toasts and media-scanner paths. Background work is waited out by polling: sleep, idle,
 * check.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import static com.lanvatix.kids.photo.frames.cartoon.EditorPhotos.drawn;
import static com.lanvatix.kids.photo.frames.cartoon.EditorPhotos.encloses;
import static com.lanvatix.kids.photo.frames.cartoon.EditorPhotos.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.frames.FrameResources;
import host.EditorHost;
import sticker.StickerAsset;

/** The photo editor, opened with the savePath the crop screen sends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorPhotos.RealMediaBitmap.class)
public class EditImageActivityTest {

    /**
     * A 60x40 photo, red in its top-left quarter and blue elsewhere (mid tones, so every colour
     * bar changes them), framed with frame pos.
     */
    private static EditImageActivity open(int pos, String exifOrientation) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        // The background is blue (50,50,200) and the rectangle covers x 0 to 29 and y 0 to 19,
        // which is the top-left quarter. Channels of 200 and 50 leave room on both sides of the
        // red() and blue() thresholds of 150 and 100.
        canvas.drawColor(Color.rgb(50, 50, 200));
        Paint red = new Paint();
        red.setColor(Color.rgb(200, 50, 50));
        canvas.drawRect(0, 0, 30, 20, red);
        // This static field is read by the activity being created, so it must be set before
        // buildActivity. Its value also carries over into any later build.
        Camera_Gallery_Selector.position = pos;
        Intent intent = new Intent(app, EditImageActivity.class)
                .putExtra("savePath", EditorPhotos.savePath(app, photo, exifOrientation));
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // Polls at most 200 times, 10 ms apart, which is about two seconds. If the drawable never
        // arrives, open still returns and later casts or size checks fail.
        for (int i = 0; i < 200 && activity.photoEditorView.getSource().getDrawable() == null; i++) {
            Thread.sleep(10); // Glide decodes off the main thread
            idle();
        }
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean red(int c) {
        return Color.red(c) > 150 && Color.green(c) < 100 && Color.blue(c) < 100;
    }

    private static boolean blue(int c) {
        return Color.blue(c) > 150 && Color.red(c) < 100 && Color.green(c) < 100;
    }

    /**
     * Assumes the source shows a BitmapDrawable, and throws ClassCastException otherwise.
     */
    private static Bitmap shown(EditImageActivity a) {
        return ((BitmapDrawable) a.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    /** The screen the save starts, once its background work is done. */
    private static Intent shareStarted(EditImageActivity a) throws Exception {
        // Uses the same two-second polling budget as open. It returns null if the save started no
        // screen in that time.
        Intent share = null;
        for (int i = 0; i < 200 && share == null; i++) {
            Thread.sleep(10);
            idle();
            share = shadowOf(a).getNextStartedActivity();
        }
        return share;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling bind the holder first. findViewHolderForAdapterPosition returns
        // null for an unbound position, and .itemView would then throw.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsPhotoUprightInChosenFrame() throws Exception {
        // EXIF orientation 6 makes the 60x40 photo upright as 40x60 and moves red from the
        // top-left to the top-right. The sample at 3/4 width and 1/4 height is red, while the one
        // at 1/4 width is blue.
        EditImageActivity a = open(3, "6"); // EXIF: turn 90 degrees clockwise
        Bitmap photo = shown(a);
        assertTrue(photo.getHeight() > photo.getWidth());
        assertTrue(red(photo.getPixel(photo.getWidth() * 3 / 4, photo.getHeight() / 4)));
        assertTrue(blue(photo.getPixel(photo.getWidth() / 4, photo.getHeight() / 4)));
        Bitmap frame = ((BitmapDrawable) a.backgroundEditor.getSource().getBackground()).getBitmap();
        assertTrue(frame.sameAs(((BitmapDrawable) a.getDrawable(FrameResources.frameThumbIds[3])).getBitmap()));
        assertTrue(encloses(a.backgroundEditor.getSource(), a.photoEditorView.getSource()));
    }

    @Test
    public void dragPinchAndTurnMovePhoto() throws Exception {
        EditImageActivity a = open(0, null);
        View photo = a.photoEditorView;
        // The asserted X and Y equal the finger's delta of (30, 50), so the view follows the drag
        // from the origin.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
        idle();
        assertEquals(30f, photo.getX(), 0.5f);
        assertEquals(50f, photo.getY(), 0.5f);
        // Pointer index 1 is packed into the action bits. The pointers start at (150,100) and
        // (100,100), 50 apart along the x axis. The move puts them at (100,200) and (100,100), 100
        // apart along the y axis. That doubles the scale and turns the vector from 0 to 90
        // degrees.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                150, 100, 100, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200, 100, 100));
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(90f, photo.getRotation(), 0.5f);
    }

    @Test
    public void frameStripChangesFrameAndBackClosesIt() throws Exception {
        EditImageActivity a = open(0, null);
        // The ll_text_tool button opens the frame strip rva_tools.
        a.findViewById(R.id.ll_text_tool).performClick();
        idle();
        RecyclerView strip = a.findViewById(R.id.rva_tools);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // More than two laid-out children means the frames are stacked in a column.
        assertTrue(strip.getChildCount() > 2); // a column of frames, not one row
        row(strip, 5).performClick();
        a.findViewById(R.id.btn_accept_edit).performClick(); // OK keeps the frame, closes the strip
        assertEquals(View.GONE, strip.getVisibility());
        Bitmap frame = ((BitmapDrawable) a.backgroundEditor.getSource().getBackground()).getBitmap();
        assertTrue(frame.sameAs(((BitmapDrawable) a.getDrawable(FrameResources.frameThumbIds[5])).getBitmap()));
        // With the strip open, Back only closes it and restores the main toolbar, and no exit
        // dialog appears. Once the strip is closed, btn_cancel_edit shows the exit dialog.
        a.findViewById(R.id.ll_text_tool).performClick();
        a.onBackPressed();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, a.layoutToolbarMain.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.findViewById(R.id.btn_cancel_edit).performClick(); // Cancel does what Back does
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void filterStripFiltersPhotoAndCloseHidesIt() throws Exception {
        EditImageActivity a = open(0, null);
        // ll_sticker_tool opens the filter strip rv_bg_tools. Its rows follow FilterEffect
        // ordinals, which is how GRAY_SCALE.ordinal() reaches the grey row.
        a.findViewById(R.id.ll_sticker_tool).performClick();
        RecyclerView strip = a.findViewById(R.id.rv_bg_tools);
        assertEquals(View.VISIBLE, strip.getVisibility());
        View grey = row(strip, photofilter.FilterEffect.GRAY_SCALE.ordinal());
        assertEquals("GRAY_SCALE", ((TextView) grey.findViewById(R.id.txt_filter_name)).getText().toString());
        grey.performClick();
        View source = a.photoEditorView.getSource();
        // The point at half width and three quarters height lies in the all-blue lower half. Grey
        // means equal channels, and a value above 0 rules out black.
        int c = drawn(source).getPixel(source.getWidth() / 2, source.getHeight() * 3 / 4);
        assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && Color.blue(c) > 0);
        a.closeButton.performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, a.layoutToolbarMain.getVisibility());
        a.findViewById(R.id.ll_sticker_tool).performClick();
        a.onBackPressed();
        assertEquals(View.GONE, strip.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void stickerIsAddedMovedZoomedFlippedAndDeleted() throws Exception {
        EditImageActivity a = open(0, null);
        a.findViewById(R.id.ll_save_tool).performClick();
        idle();
        // ll_save_tool opens the sticker sheet. Picking the first sticker must dismiss the sheet
        // and add exactly one sticker.
        RecyclerView grid = a.stickerSheetDialog.getDialog().findViewById(R.id.rvStickers);
        row(grid, 0).performClick();
        idle();
        assertFalse(a.stickerSheetDialog.isAdded());
        assertEquals(1, a.stickerView.getStickers().size());
        StickerAsset sticker = a.stickerView.getStickers().get(0);
        android.graphics.PointF centre = sticker.getMappedCenter();
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, centre.x, centre.y));
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, centre.x + 20, centre.y + 10));
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, centre.x + 20, centre.y + 10));
        assertEquals(centre.x + 20, sticker.getMappedCenter().x, 0.5f);
        // Going by the icon comments, corners come as x,y pairs. Index 0,1 is top-left, 2,3 is
        // top-right and 6,7 is bottom-right. c[2]-c[0] is a width only while the sticker is
        // unrotated.
        float[] c = sticker.getMappedCorners();
        float width = c[2] - c[0];
        // right-bottom icon: zoom and rotate, dragged out from the centre
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, c[6], c[7]));
        centre = sticker.getMappedCenter();
        // The target is 2*corner - centre, which doubles the corner's distance from the centre
        // along the same direction. The sticker scales by 2 with no turn, so its width doubles to
        // within 1 px.
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 2 * c[6] - centre.x, 2 * c[7] - centre.y));
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 2 * c[6] - centre.x, 2 * c[7] - centre.y));
        c = sticker.getMappedCorners();
        assertEquals(2 * width, c[2] - c[0], 1f);
        // right-top icon: flip
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, c[2], c[3]));
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, c[2], c[3]));
        assertTrue(sticker.flippedHorizontally);
        // left-top icon: delete
        c = sticker.getMappedCorners();
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, c[0], c[1]));
        a.stickerView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, c[0], c[1]));
        assertTrue(a.stickerView.getStickers().isEmpty());
    }

    @Test
    public void typedTextBecomesSticker() throws Exception {
        EditImageActivity a = open(0, null);
        // ll_close_tool adds the EditorHost text fragment. The second child of its root view
        // commits the typed text as one sticker and removes the fragment.
        a.findViewById(R.id.ll_close_tool).performClick();
        idle();
        EditorHost editor = (EditorHost) a.getSupportFragmentManager().findFragmentByTag(EditorHost.TAG);
        editor.editText.setText("Hello");
        ViewGroup box = (ViewGroup) editor.getView();
        box.getChildAt(1).performClick();
        idle();
        assertEquals(1, a.stickerView.getStickers().size());
        assertNull(a.getSupportFragmentManager().findFragmentByTag(EditorHost.TAG));
    }

    @Test
    public void cropOfUprightPhotoIsPutBackOnlyWhenOk() throws Exception {
        // Orientation 6 makes the upright photo taller than wide, with red at the top-right. A
        // sticker is added first so the test can check it is cleared only by an accepted crop.
        EditImageActivity a = open(0, "6");
        a.findViewById(R.id.ll_save_tool).performClick();
        idle();
        row((RecyclerView) a.stickerSheetDialog.getDialog().findViewById(R.id.rvStickers), 0).performClick();
        idle();
        a.findViewById(R.id.ll_flip_tool).performClick();
        // ll_flip_tool opens the adjust panel, and ll_rotate_tool starts uCrop for a result with
        // REQUEST_CROP.
        a.findViewById(R.id.ll_rotate_tool).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Bitmap input = BitmapFactory.decodeStream(a.getContentResolver().openInputStream(
                (Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)));
        assertTrue(input.getHeight() > input.getWidth());
        // The test stands in for uCrop by cutting the right half of the top half. This is the
        // all-red region of the upright input, which it writes to uCrop's output Uri.
        Bitmap cut = Bitmap.createBitmap(input, input.getWidth() / 2, 0, input.getWidth() / 2, input.getHeight() / 2);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            cut.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output);
        Bitmap before = shown(a);
        // receiveResult calls onActivityResult with the request code of the recorded crop intent.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_CANCELED, result);
        idle();
        // Bitmap does not override equals, so this checks that the same object is still shown
        // after a cancel.
        assertEquals(before, shown(a));
        assertEquals(1, a.stickerView.getStickers().size());
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, result);
        idle();
        // After OK the shown photo is the cut image itself, matching its width and red at its
        // centre, and the sticker is gone.
        assertTrue(red(shown(a).getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
        assertEquals(cut.getWidth(), shown(a).getWidth());
        assertTrue(a.stickerView.getStickers().isEmpty());
    }

    @Test
    public void mirrorButtonsFlipLeftRightAndTopBottom() throws Exception {
        EditImageActivity a = open(0, null);
        a.findViewById(R.id.ll_flip_tool).performClick();
        assertEquals(View.VISIBLE, a.adjustToolsLayout.getVisibility());
        // ll_flip_tool opens adjustToolsLayout, which holds the mirror buttons. Each check
        // compares a pixel of the captured editor with its mirror image in the shown bitmap. For
        // width w, x maps to w-1-x. The points sit at one and two thirds across and 10 px either
        // side of the middle.
        Bitmap before = EditImageActivity.captureEditorBitmap(a);
        int w = before.getWidth(), h = before.getHeight();
        a.flipHorizontalButton.performClick();
        Bitmap mirrored = shown(a);
        for (int[] p : new int[][]{{w / 3, h / 2 - 10}, {w / 3, h / 2 + 10}, {2 * w / 3, h / 2 - 10}}) {
            assertEquals(before.getPixel(p[0], p[1]), mirrored.getPixel(w - 1 - p[0], p[1]));
        }
        // The capture is retaken so the vertical flip is measured against the image already
        // mirrored left to right.
        before = EditImageActivity.captureEditorBitmap(a);
        a.flipVerticalButton.performClick();
        mirrored = shown(a);
        for (int[] p : new int[][]{{w / 3, h / 2 - 10}, {2 * w / 3, h / 2 - 10}, {2 * w / 3, h / 2 + 10}}) {
            assertEquals(before.getPixel(p[0], p[1]), mirrored.getPixel(p[0], h - 1 - p[1]));
        }
    }

    @Test
    public void colourBarsRecolourPhotoAndHideButtonsCloseTheirPanels() throws Exception {
        EditImageActivity a = open(0, null);
        a.findViewById(R.id.ll_flip_tool).performClick();
        // Each row gives the button that opens a panel, its seek bar, the icon that hides it, and
        // a progress value to set. The seek bar's parent is the panel, so setting progress must
        // change the sample and the icon must make the panel GONE.
        int[][] rows = {
                {R.id.ll_crop_tool, R.id.brightness_filter_seekbar, R.id.zoomIcon, 150},
                {R.id.ll_filter_tool, R.id.contrast_filter_seekbar, R.id.resizeIcon, 90},
                {R.id.ll_erase_tool, R.id.saturation_filter_seekbar, R.id.removeIcon, 0},
                {R.id.ll_zoom_tool, R.id.opacity_filter_seekbar, R.id.flipIcon, 10}};
        android.widget.ImageView source = a.photoEditorView.getSource();
        int x = source.getWidth() / 2, y = source.getHeight() * 3 / 4;
        int plain = drawn(source).getPixel(x, y);
        for (int[] r : rows) {
            a.findViewById(r[0]).performClick();
            View panel = (View) a.findViewById(r[1]).getParent();
            assertEquals(View.VISIBLE, panel.getVisibility());
            ((SeekBar) a.findViewById(r[1])).setProgress(r[3]);
            assertTrue(drawn(source).getPixel(x, y) != plain);
            a.findViewById(r[2]).performClick();
            assertEquals(View.GONE, panel.getVisibility());
            // The colour filter is cleared so each bar is judged alone against the unfiltered
            // pixel, not on top of the previous bar's filter.
            source.setColorFilter(null);
        }
    }

    @Test
    public void toolColumnOpensFilterStripTextEmojiSheetAndSaves() throws Exception {
        EditImageActivity a = open(0, null);
        RecyclerView tools = a.findViewById(R.id.rv_tools);
        // Adapter rows in the tool column are 0 Filter, 1 Emoji, 2 Text and 3 Save. Back closes
        // the filter strip before Text is tapped.
        row(tools, 0).performClick(); // Filter
        assertEquals(View.VISIBLE, a.filterRecyclerView.getVisibility());
        assertTrue(tools.isShown());
        a.onBackPressed();
        row(tools, 2).performClick(); // Text
        idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(EditorHost.TAG));
        View emoji = row(tools, 1);
        assertEquals("Emoji", ((TextView) emoji.findViewById(R.id.txtTool)).getText().toString());
        emoji.performClick();
        idle();
        assertTrue(a.emojiPickerDialog.isAdded());
        View first = row((RecyclerView) a.emojiPickerDialog.getDialog().findViewById(R.id.rvEmoji), 0);
        String picked = ((TextView) ((ViewGroup) first).getChildAt(0)).getText().toString();
        first.performClick();
        idle();
        // A picked emoji is added as the last child of the editor's parent view, as a TextView
        // that shows the same string.
        ViewGroup photo = a.editorManager.parentView;
        View added = photo.getChildAt(photo.getChildCount() - 1);
        assertEquals(picked, ((TextView) added).getText().toString());
        row(tools, 3).performClick(); // Save
        assertEquals(ShareActivity.class.getName(), shareStarted(a).getComponent().getClassName());
    }

    @Test
    public void saveWritesFramedPngAndOpensShare() throws Exception {
        EditImageActivity a = open(0, null);
        // After this helper, the only unused name in the folder is Photo9999.png, and the save
        // must choose it rather than replace an existing file.
        EditorPhotos.takeAllSaveNamesButOne("Kids Photo Frames");
        a.findViewById(R.id.ll_flip_tool).performClick();
        // ll_erase_tool opens the saturation bar, and progress 0 turns the photo grey.
        // btn_back_tools then saves.
        a.findViewById(R.id.ll_erase_tool).performClick();
        ((SeekBar) a.findViewById(R.id.saturation_filter_seekbar)).setProgress(0);
        a.findViewById(R.id.btn_back_tools).performClick();
        Intent share = shareStarted(a);
        assertNotNull(share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("check"));
        assertEquals("Kids Photo Frames", file.getParentFile().getName());
        assertEquals("Photo9999.png", file.getName()); // no earlier save is replaced
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The saved PNG is as wide as editorContainer. Its top-left and bottom-centre pixels equal
        // the frame's corner pixel, so the frame draws on top of the photo there. Its centre is
        // grey.
        assertEquals(a.editorContainer.getWidth(), saved.getWidth());
        // the frame's border edges the picture
        Bitmap frame = ((BitmapDrawable) a.backgroundEditor.getSource().getBackground()).getBitmap();
        assertEquals(frame.getPixel(0, 0), saved.getPixel(0, 0));
        assertEquals(frame.getPixel(0, 0), saved.getPixel(saved.getWidth() / 2, saved.getHeight() - 1));
        int c = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && Color.blue(c) > 0);
    }

    @Test
    public void backAsksThenSaveStoresWithoutStickerBordersOrDiscardGoesHome() throws Exception {
        EditImageActivity a = open(0, null);
        a.findViewById(R.id.ll_save_tool).performClick();
        idle();
        row((RecyclerView) a.stickerSheetDialog.getDialog().findViewById(R.id.rvStickers), 0).performClick();
        idle();
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // This snapshot is taken while the new sticker still shows its borders. The positive
        // button then saves, and the saved file must match a drawing with stickerView.locked set,
        // not this snapshot.
        Bitmap withBorders = drawn(a.editorContainer);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("check"));
        a.stickerView.locked = true;
        Bitmap clean = drawn(a.editorContainer);
        assertFalse(withBorders.sameAs(clean));
        assertTrue(saved.sameAs(clean));

        a.onBackPressed();
        // From the second exit dialog, the neutral button leaves without saving, starts Main_Start
        // and finishes the editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(Main_Start.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
