/*
 * Runs the portrait frame editor, where a photo sits inside a chosen frame and can be adjusted,
 * filtered, cropped and decorated with stickers, emoji and text before it is saved as a PNG.
 * onCreate takes the frame index and photo URI from CameraGalleryPortraitActivity's static fields,
 * or decodes a bitmap from a savePath extra, and builds a PhotoEditor over the photo view. It also
 * wires every control to small listener objects that call back into the public fields and methods
 * here. Frame taps reach onPortraitClick or onBackgroundSelected and change only
 * sourceEditorView's background, while the brush, emoji and filter callbacks act on whatever view
 * photoEditor wraps at that moment. Crops come back through UCrop, either as an activity result or
 * as a fragment callback, and both paths end in handleCropResult. startSaveProcess snapshots
 * editorContainer and hands that bitmap to a background task, and saveBitmapToPictures writes a
 * bitmap to storage.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.TextInputClickListener;
import app.frames.AdLoadCallback;
import app.frames.AdsDatabaseHelper;
import app.frames.ColorAdjustListener;
import app.frames.DeferredTask;
import app.frames.DialogButtonListener;
import app.frames.DialogClickListener;
import app.frames.EditorClickListener;
import app.frames.EmojiPickerDialog;
import app.frames.FilterAdapter;
import app.frames.FrameAdapter;
import app.frames.FrameResources;
import app.frames.BrushSettingsFragment;
import app.frames.MultiCallback;
import app.frames.EmojiCallback;
import app.frames.PhotoAdapter;
import app.frames.PlatformCompat;
import app.frames.PortraitClickListener;
import app.frames.SeekValueListener;
import app.frames.StickerListener;
import app.frames.StickerSheetDialog;
import app.frames.StickerTouchListener;

import app.nativeads.BaseActivity;
import app.nativeads.RemoteConfig;

import crop.ToolSelectListener;

import editing.PhotoEditor;
import editing.EditorConfig;
import editing.EditorEventListener;
import editing.ViewType;

import icons.IconEventHandler;

import imaging.ImageUtils;

import listeners.FilterSelectListener;
import listeners.BackgroundSelectListener;

import naming.FileNameFactory;

import photofilter.BrushDrawingView;
import photofilter.FilterEffect;

import sticker.StickerAsset;
import sticker.StickerIcon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanvatix.kids.photo.frames.cartoon.photoeditor.PhotoEditorView;
import com.lanvatix.kids.photo.frames.cartoon.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This is the frame editor screen. sourceEditorView holds the frame background, editorView holds
 * the photo, and a sticker layer sits above both. The static fields are shared by every instance
 * and keep the most recently created views and bitmap until that screen is destroyed.
 */
public class PortraitFramesEditorActivity extends BaseActivity implements EditorEventListener, View.OnClickListener, SeekValueListener, EmojiCallback, ToolSelectListener, FilterSelectListener, BackgroundSelectListener, PortraitClickListener, UCropFragmentCallback {
    public float[] initialPoints;
    public float lastRotation, initialDegree;
    public int mode;
    public EmojiPickerDialog emojiPickerDialog;
    public StickerSheetDialog stickerSheetDialog;
    public RelativeLayout editorContainer;
    /**
     * Set only by saveBitmapToPictures. Because it is static, the path of the latest save can be
     * read without an instance, and onDestroy does not clear it.
     */
    public static File savedImageFile;
    /**
     * Starts as the bitmap decoded from the savePath extra and is then replaced by a rotated copy
     * when the EXIF orientation asks for 90, 180 or 270 degrees.
     */
    public Bitmap loadedBitmap;
    public Bitmap editedBitmap;
    public StickerView stickerView;
    public LinearLayout adjustToolsLayout;
    /**
     * Written in onCreate from the savePath extra and in handleCropResult from the crop output.
     * onDestroy clears it only when the screen being destroyed still owns the statics.
     */
    public static Bitmap currentBitmap;
    /**
     * onCreate binds this to the same layout id as editorView, so both fields refer to one view.
     * handleCropResult puts the cropped image here, which means the crop goes into whichever
     * editor instance last ran onCreate.
     */
    public static PhotoEditorView currentPhotoEditorView;
    /**
     * Acts as the ownership marker: onDestroy compares it with its own stickerView to decide
     * whether to null the three shared statics.
     */
    public static StickerView currentStickerView;
    public ImageView flipVerticalButton, flipHorizontalButton;
    public LinearLayout adjustTool, cropTool, stickerOptionsLayout, brightnessTool, contrastTool, tintTool, saturationTool;
    public LinearLayout textTool, filtersTool, framesTool, stickersTool;
    public SeekBar brightnessSeekBar, contrastSeekBar, saturationSeekBar, tintSeekBar;
    public RelativeLayout brightnessPanel, contrastPanel, tintPanel, saturationPanel;
    public ImageView backButton, closeButton, brightnessDoneButton, contrastDoneButton, tintDoneButton, saturationDoneButton;
    public PhotoEditorView editorView, sourceEditorView;
    /**
     * Wraps editorView once onCreate finishes and sourceEditorView once startSaveProcess has run.
     * setBrushSize, setBrushColor, setBrushOpacity, onEmojiSelected and onFilterSelected all act
     * through whichever editor is current.
     */
    public PhotoEditor photoEditor;
    public RecyclerView toolListRecyclerView, filterRecyclerView, framesRecyclerView;
    public final PhotoAdapter toolAdapter = new PhotoAdapter(this);
    public final FilterAdapter filterAdapter = new FilterAdapter(this);
    public CardView saveButton;
    /**
     * onBackPressed reads these flags to decide which panel Back closes first, and it clears them
     * when it closes that panel.
     */
    public boolean framesPanelOpen, isFilterPanelOpen;
    public boolean dragStopped;
    public float dX, dY;
    public LinearLayout bottomLayout;
    public BrushSettingsFragment brushSettingsFragment;
    /**
     * Copied from CameraGalleryPortraitActivity.position in onCreate and used once to pick the
     * starting frame. onPortraitClick changes the frame without updating it.
     */
    public int selectedFrameIndex;
    public PhotoEditorView mainPhotoEditorView;
    public float startSpacing = 1.0f;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public boolean flipToggle = false;

    public PortraitFramesEditorActivity() {
        initialPoints = null;
    }

    /**
     * Returns the distance between the first two pointers by Pythagoras. The int cast truncates
     * the result before it widens back to float, so pointers at (0,0) and (3,4) give 5.0, while
     * (0,0) and (1,1) give 1.0 rather than 1.414. The event must carry at least two pointers for
     * getX(1) and getY(1) to be valid.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Draws only editorView, not the whole container, into a new ARGB_8888 bitmap the size of that
     * view. Any exception is caught, so a view that has not been laid out yet (zero width or
     * height makes createBitmap throw) yields null rather than a crash, and callers must check for
     * that.
     */
    public static Bitmap captureEditorBitmap(PortraitFramesEditorActivity activity) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(activity.editorView.getWidth(), activity.editorView.getHeight(), Bitmap.Config.ARGB_8888);
            activity.editorView.draw(new Canvas(bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The order matters here. The sticker view is locked and the adjust and bottom panels are hidden
     * before the container is drawn. The snapshot is taken on the calling thread, and only the
     * finished bitmap is handed to the background task. After this call, photoEditor wraps
     * sourceEditorView rather than editorView. Each call creates a new single-thread executor.
     */
    public static void startSaveProcess(PortraitFramesEditorActivity activity) {
        StickerView stickerView = activity.stickerView;
        stickerView.locked = true;
        stickerView.invalidate();
        activity.adjustToolsLayout.setVisibility(View.GONE);
        activity.stickerOptionsLayout.setVisibility(View.GONE);
        // Replacing the editor before the reset points the reset at sourceEditorView. From here
        // on, brush, emoji and filter callbacks also go to the background view, until something
        // builds a new PhotoEditor.
        activity.photoEditor = new PhotoEditor(new EditorConfig(activity, activity.sourceEditorView));
        activity.photoEditor.reset();
        // This runs on the calling thread, which has to be the UI thread because it draws live
        // views. The panels were hidden above so they are left out of the image.
        Bitmap bitmap = createViewBitmap(activity.editorContainer);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task keeps a reference to the activity until it finishes, so work it does on the
        // activity can run after the screen has gone.
        executor.execute(new DeferredTask(2, activity, bitmap));
        // shutdown lets the one queued task finish and then lets the thread end. Without it, the
        // single worker thread would stay alive idle after every save.
        executor.shutdown();
    }

    /**
     * The view must have a non-zero size, because createBitmap throws otherwise. With no
     * background drawable, the canvas is filled with transparent before the view draws itself.
     */
    public static Bitmap createViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            // A drawable background is painted first, so a view without one leaves the transparent
            // pixels of the fresh ARGB_8888 bitmap under its content.
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * These four listeners differ only by their index, 0 to 3. onCreate attaches them to the
     * brightness, contrast, saturation and tint seek bars, in that order.
     */
    public final ColorAdjustListener brightnessSeekListener = new ColorAdjustListener(this, 0);
    public final ColorAdjustListener contrastSeekListener = new ColorAdjustListener(this, 1);
    public final ColorAdjustListener saturationSeekListener = new ColorAdjustListener(this, 2);
    public final ColorAdjustListener tintSeekListener = new ColorAdjustListener(this, 3);

    /**
     * Called once in onCreate after stickerView is bound and again at the end of every
     * onBackPressed. Each call builds four new icons, unlocks the sticker view (undoing the lock
     * set by startSaveProcess), turns on its constrained flag and installs a new StickerListener
     * in place of the old one.
     */
    public final void setupStickerIcons() {
        StickerIcon removeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_sticker_delete), 0, "REMOVE");
        removeIcon.iconEvent = new IconEventHandler(12);
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_sticker_scale), 3, "ZOOM");
        zoomIcon.iconEvent = new IconEventHandler(14);
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_sticker_flip), 1, "FLIP");
        flipIcon.iconEvent = new IconEventHandler(13);
        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_sticker_rotate), 2, "ROTATE");
        rotateIcon.iconEvent = new IconEventHandler(14);
        // The list is wrapped as unmodifiable, so the sticker view gets a read-only icon list. Any
        // attempt to add or remove an icon through it throws UnsupportedOperationException.
        this.stickerView.setIcons(Collections.unmodifiableList(Arrays.asList(removeIcon, zoomIcon, flipIcon, rotateIcon)));
        this.stickerView.setBackgroundColor(Color.BLACK);
        this.stickerView.locked = false;
        this.stickerView.invalidate();
        this.stickerView.constrained = true;
        // postInvalidate queues a further redraw on the UI thread's loop, so the constrained
        // setting is also shown after the immediate invalidate above.
        this.stickerView.postInvalidate();
        this.stickerView.onStickerOperationListener = new StickerListener(this);
    }

    @Override
    public final void onViewRemoved(int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    /**
     * Tool row values 1 to 4 are Filter, Emoji, Text and Save, each run through the editor's own
     * control for it. Emoji opens the emoji picker, whose pick comes back to onEmojiSelected.
     */
    @Override
    public final void onToolSelected(int tool) {
        // The checks are separate ifs, but each tests a different value, so at most one acts. A
        // value outside 1 to 4 does nothing.
        if (tool == 1) this.filtersTool.performClick();
        if (tool == 2) {
            // Before the dialog has been added, getTag returns null, so the first show uses a null
            // tag.
            this.emojiPickerDialog.show(getSupportFragmentManager(), this.emojiPickerDialog.getTag());
        }
        if (tool == 3) this.textTool.performClick();
        if (tool == 4) this.saveButton.performClick();
    }

    @Override
    public final void onEmojiSelected(String path) {
        // The emoji goes into the view photoEditor currently wraps. That is editorView normally
        // and sourceEditorView after a save has started.
        this.photoEditor.addEmoji(path);
    }

    /**
     * This sets the brush size to the raw seek value. It is skipped when
     * there is no brush view.
     */
    @Override
    public final void setBrushSize(int progress) {
        BrushDrawingView brushView = (BrushDrawingView) this.photoEditor.brushView;
        if (brushView != null) {
            brushView.setBrushSize((float) progress);
        }
    }

    @Override
    public final void onViewAdded(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public final void onEmojiRemoved(int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: viewType = [" + ViewType.EMOJI + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public final void onViewChangeStarted(ViewType viewType) {
        Log.d("EditImageActivity", "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public final void onFilterSelected(FilterEffect filterEffect) {
        ((PhotoEditorView) this.photoEditor.parentView).setFilterEffect(filterEffect);
    }

    /**
     * The colour picked in the brush sheet's list is passed to setBrushColor as given.
     */
    @Override
    public final void setBrushColor(int color) {
        BrushDrawingView brushView = (BrushDrawingView) this.photoEditor.brushView;
        if (brushView != null) {
            brushView.setBrushColor(color);
        }
    }

    @Override
    public final void onBackgroundSelected(int position) {
        // Positions 0 to 34 each pick one frame drawable and return at once, so there is no
        // fall-through. Position 1 maps to bg_airplane rather than a numbered frame, and each
        // later position n maps to frame_(n+1), for example 5 to frame_6. Any other position
        // leaves the background unchanged.
        switch (position) {
            case 0:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_1);
                return;
            case 1:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.bg_airplane);
                return;
            case 2:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_3);
                return;
            case 3:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_4);
                return;
            case 4:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_5);
                return;
            case 5:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_6);
                return;
            case 6:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_7);
                return;
            case 7:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_8);
                return;
            case 8:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_9);
                return;
            case 9:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_10);
                return;
            case 10:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_11);
                return;
            case 11:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_12);
                return;
            case 12:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_13);
                return;
            case 13:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_14);
                return;
            case 14:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_15);
                return;
            case 15:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_16);
                return;
            case 16:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_17);
                return;
            case 17:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_18);
                return;
            case 18:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_19);
                return;
            case 19:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_20);
                return;
            case 20:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_21);
                return;
            case 21:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_22);
                return;
            case 22:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_23);
                return;
            case 23:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_24);
                return;
            case 24:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_25);
                return;
            case 25:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_26);
                return;
            case 26:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_27);
                return;
            case 27:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_28);
                return;
            case 28:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_29);
                return;
            case 29:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_30);
                return;
            case 30:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_31);
                return;
            case 31:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_32);
                return;
            case 32:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_33);
                return;
            case 33:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_34);
                return;
            case 34:
                this.sourceEditorView.getSource().setBackgroundResource(R.drawable.frame_35);
                return;
            // An unknown position, including a negative one, is silently ignored.
            default:
        }
    }

    /**
     * Applies the tapped thumbnail from the same portraitThumbIds array the strip was built from.
     * This keeps the adapter position and the drawable index in step as long as both use that
     * array.
     */
    @Override
    public final void onPortraitClick(int position) {
        // position must be a valid index into portraitThumbIds, or this throws.
        this.sourceEditorView.getSource().setBackgroundResource(FrameResources.portraitThumbIds[position]);
    }

    @Override
    public final void loadingProgress(boolean progressOn) {
        Log.d("resultcheck", "onActivityOutside: ");
        // This asks for the options menu to be rebuilt, so onPrepareOptionsMenu runs again before
        // the menu is next shown.
        supportInvalidateOptionsMenu();
    }

    @Override
    public final void onViewChangeStopped(ViewType viewType) {
        Log.d("EditImageActivity", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public final void setBrushOpacity(int value) {
        BrushDrawingView brushView = (BrushDrawingView) this.photoEditor.brushView;
        if (brushView != null) {
            // The 0 to 100 percent value is scaled to the 0 to 255 alpha range and truncated. For
            // example, 50 gives 127.5, which becomes 127, and 100 gives 255.
            brushView.setOpacity((int) (value / 100.0 * 255.0));
        }
    }

    public InterstitialAd interstitialAd;

    /**
     * Only RESULT_OK is acted on. Request 1 sends the picked image to UCrop, which writes to
     * a single cache file that is reused on every crop. UCrop's crop request code brings its
     * result to handleCropResult.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // For request 1 the picked image arrives as the intent's data URI, and a missing
                // URI only shows a toast.
                Uri data = intent.getData();
                if (data != null) {
                    // start(this) launches UCrop's activity, which reports back to this method
                    // under UCrop.REQUEST_CROP.
                    UCrop.of(data, Uri.fromFile(new File(getCacheDir(), "SampleCropImage"))).start(this);
                } else {
                    Toast.makeText(this, "nothing data show", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP && intent != null) {
                // The same handler serves the UCrop fragment path through onCropFinish, so both
                // crop routes update the photo the same way.
                handleCropResult(intent);
                Log.d("resultcheck", "onActivityResult: " + intent);
            }
            Log.d("resultcheck", "onActivityOutside: " + intent);
        }
    }

    /**
     * Back closes the filter panel first, then the frames panel, and only then asks about unsaved
     * work. super.onBackPressed is never called here, so leaving the screen is up to the dialog
     * buttons.
     */
    @Override
    public final void onBackPressed() {
        if (this.isFilterPanelOpen) {
            this.filterRecyclerView.setVisibility(View.GONE);
            this.closeButton.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.saveButton.setVisibility(View.VISIBLE);
            this.isFilterPanelOpen = false;
            // performClick fires the close button's listener even though the button was just
            // hidden. The flag is cleared first, so that listener runs with the filter panel
            // already marked closed.
            this.closeButton.performClick();
        } else if (this.framesPanelOpen) {
            this.framesRecyclerView.setVisibility(View.GONE);
            this.closeButton.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.saveButton.setVisibility(View.VISIBLE);
            this.framesPanelOpen = false;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you want to exit without saving image ?");
            // Save and Discard use the same listener class with different indexes, and Cancel uses
            // a separate class.
            builder.setPositiveButton("Save", new DialogClickListener(this, 0));
            builder.setNegativeButton("Cancel", new DialogButtonListener(3));
            builder.setNeutralButton("Discard", new DialogClickListener(this, 1));
            builder.create().show();
        }
        // Runs whatever branch was taken above, so every Back press rebuilds the sticker icons and
        // unlocks the sticker layer again.
        setupStickerIcons();
    }

    @Override
    public void onClick(View view) {
        // OK closes the open panel or strip keeping the change; Cancel does what Back does.
        if (view.getId() == R.id.btn_accept_edit) this.closeButton.performClick();
        else onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdsDatabaseHelper(this);
        setContentView(R.layout.activity_portrait_editor);
        View mainView = findViewById(R.id.main);
        // Window insets for the root view are handled by a MultiCallback, and the 2 selects its
        // behaviour.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new MultiCallback(2));
        currentPhotoEditorView = (PhotoEditorView) findViewById(R.id.photo_editor_view);
        // This editor is replaced later in onCreate by one built on editorView. Because that view
        // comes from the same layout id, both editors wrap one view.
        this.photoEditor = new PhotoEditor(new EditorConfig(this, currentPhotoEditorView));
        this.photoEditor.listener = this;
        // savePath is optional. When it is missing, the photo comes only from
        // CameraGalleryPortraitActivity.photoUri further down.
        if (getIntent().getStringExtra("savePath") != null) {
            Uri imageUri = Uri.parse(getIntent().getStringExtra("savePath"));
            try {
                // Decodes the full image at once through MediaStore. An IOException leaves
                // currentBitmap null, which skips the rotation and the Glide load.
                currentBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                currentBitmap = null;
            }
            this.loadedBitmap = currentBitmap;
            if (loadedBitmap != null) {
                Uri uri = Uri.parse(getIntent().getStringExtra("savePath"));
                try {
                    // On API levels above M the EXIF data is read from this stream through
                    // PlatformCompat. On M and below it is read from uri.getPath(), and the stream
                    // is closed unread.
                    InputStream stream = getContentResolver().openInputStream(uri);
                    ExifInterface exif;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        exif = PlatformCompat.readExif(stream);
                    } else {
                        exif = new ExifInterface(uri.getPath());
                    }
                    stream.close();
                    // rotate the picture upright according to its EXIF orientation
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    // Only the 180, 90 and 270 degree orientations are handled. Every other value,
                    // including the mirrored ones, leaves the bitmap as decoded.
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        this.loadedBitmap = ImageUtils.rotate(this.loadedBitmap, 180);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        this.loadedBitmap = ImageUtils.rotate(this.loadedBitmap, 90);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        this.loadedBitmap = ImageUtils.rotate(this.loadedBitmap, 270);
                    }
                } catch (IOException e) {
                    // If opening or reading the EXIF data fails, the bitmap keeps its decoded
                    // orientation and is still shown by the Glide call below.
                    e.printStackTrace();
                }
                // DiskCacheStrategy.NONE stops Glide from writing this in-memory bitmap to its
                // disk cache. The target is the ImageView inside the photo editor view.
                Glide.with(this).load(this.loadedBitmap)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(currentPhotoEditorView.getSource());
            }
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from RemoteConfig under the key InterstitialSave, and the load
        // result is delivered to AdLoadCallback with index 1.
        InterstitialAd.load(this, RemoteConfig.instance.getString("InterstitialSave"), adRequest,
                new AdLoadCallback(this, 1));
        // Each field is bound to the layout id shown, and several ids differ from the field names,
        // so the id decides which view a field controls when the layout is edited.
        this.editorContainer = (RelativeLayout) findViewById(R.id.capture_photo_view);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_view);
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        this.adjustToolsLayout = (LinearLayout) findViewById(R.id.ll_accept_discard);
        this.flipVerticalButton = (ImageView) findViewById(R.id.redoIcon);
        this.flipHorizontalButton = (ImageView) findViewById(R.id.undoIcon);
        this.adjustTool = (LinearLayout) findViewById(R.id.ll_flip_tool);
        this.cropTool = (LinearLayout) findViewById(R.id.ll_rotate_tool);
        this.stickerOptionsLayout = (LinearLayout) findViewById(R.id.bottom_panel);
        this.brightnessTool = (LinearLayout) findViewById(R.id.ll_crop_tool);
        this.contrastTool = (LinearLayout) findViewById(R.id.ll_filter_tool);
        this.tintTool = (LinearLayout) findViewById(R.id.ll_zoom_tool);
        this.saturationTool = (LinearLayout) findViewById(R.id.ll_erase_tool);

        this.brightnessSeekBar = (SeekBar) findViewById(R.id.brightness_filter_seekbar);
        this.contrastSeekBar = (SeekBar) findViewById(R.id.contrast_filter_seekbar);
        this.saturationSeekBar = (SeekBar) findViewById(R.id.saturation_filter_seekbar);
        this.tintSeekBar = (SeekBar) findViewById(R.id.opacity_filter_seekbar);
        this.brightnessPanel = (RelativeLayout) findViewById(R.id.filter_brightness_panel_layout);
        this.contrastPanel = (RelativeLayout) findViewById(R.id.filter_contrast_panel_layout);
        this.tintPanel = (RelativeLayout) findViewById(R.id.filter_opacity_panel_layout);
        this.saturationPanel = (RelativeLayout) findViewById(R.id.filter_saturation_panel_layout);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.brightnessDoneButton = (ImageView) findViewById(R.id.zoomIcon);
        this.contrastDoneButton = (ImageView) findViewById(R.id.resizeIcon);
        this.tintDoneButton = (ImageView) findViewById(R.id.flipIcon);
        this.saturationDoneButton = (ImageView) findViewById(R.id.removeIcon);
        this.brightnessSeekBar.setOnSeekBarChangeListener(this.brightnessSeekListener);
        this.contrastSeekBar.setOnSeekBarChangeListener(this.contrastSeekListener);
        this.saturationSeekBar.setOnSeekBarChangeListener(this.saturationSeekListener);
        this.tintSeekBar.setOnSeekBarChangeListener(this.tintSeekListener);
        // Records this instance as the owner of the shared statics, which onDestroy checks before
        // clearing them.
        currentStickerView = this.stickerView;

        this.mainPhotoEditorView = (PhotoEditorView) findViewById(R.id.photo_view);
        this.bottomLayout = (LinearLayout) findViewById(R.id.ll_toolbar_photoedit);
        this.editorView = (PhotoEditorView) findViewById(R.id.photo_editor_view);
        this.sourceEditorView = (PhotoEditorView) findViewById(R.id.background_editor_view);
        this.toolListRecyclerView = (RecyclerView) findViewById(R.id.rv_tools);
        this.filterRecyclerView = (RecyclerView) findViewById(R.id.rv_bg_tools);
        RelativeLayout editorLayout = (RelativeLayout) findViewById(R.id.editor_root);
        ((ImageView) findViewById(R.id.btn_cancel_edit)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.btn_accept_edit)).setOnClickListener(this);
        this.closeButton = (ImageView) findViewById(R.id.btn_close_panel);
        this.framesTool = (LinearLayout) findViewById(R.id.ll_text_tool);
        this.filtersTool = (LinearLayout) findViewById(R.id.ll_sticker_tool);
        this.stickersTool = (LinearLayout) findViewById(R.id.ll_save_tool);
        this.textTool = (LinearLayout) findViewById(R.id.ll_close_tool);
        this.saveButton = (CardView) findViewById(R.id.btn_back_tools);
        // Must run after stickerView is bound, because it dereferences stickerView on its first
        // line.
        setupStickerIcons();
        this.framesRecyclerView = (RecyclerView) findViewById(R.id.rva_tools);
        // Shows the frame thumbnails in a single horizontal row.
        this.framesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        int[] frameIds = FrameResources.portraitThumbIds;
        // Setting the listener routes frame taps to onPortraitClick.
        FrameAdapter adapter = new FrameAdapter(this, frameIds, "edit", 0);
        adapter.listener = this;
        this.framesRecyclerView.setAdapter(adapter);
        this.brushSettingsFragment = new BrushSettingsFragment();
        this.emojiPickerDialog = new EmojiPickerDialog();
        this.stickerSheetDialog = new StickerSheetDialog();
        this.emojiPickerDialog.listener = this;
        this.brushSettingsFragment.listener = this;
        LinearLayoutManager toolListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The tool list scrolls vertically, while the filter strip below scrolls horizontally.
        this.toolListRecyclerView.setLayoutManager(toolListLayoutManager);
        this.toolListRecyclerView.setAdapter(this.toolAdapter);
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.filterRecyclerView.setLayoutManager(filterLayoutManager);
        // The listener is set before the adapter is attached, so filter taps are routed to
        // onFilterSelected from the first bind.
        this.filterAdapter.listener = this;
        this.filterRecyclerView.setAdapter(this.filterAdapter);
        // A new PhotoEditor has no listener of its own, so the listener is assigned again on the
        // next line.
        this.photoEditor = new PhotoEditor(new EditorConfig(this, this.editorView));
        this.photoEditor.listener = this;
        Intent intent = getIntent();
        if (intent.getParcelableExtra("BitmapImage") != null) {
            Bitmap bitmap = intent.getParcelableExtra("BitmapImage");
            Uri sampleUri = Uri.parse("file:///storage/emulated/0/DCIM/Camera/JPEG_16895864968528096813899802647150.jpg");
        }
        // Both values come from static fields of CameraGalleryPortraitActivity and must be set
        // before this screen opens. The index must lie inside portraitThumbIds.
        selectedFrameIndex = CameraGalleryPortraitActivity.position;
        // Shows the frame chosen on the previous screen, and onPortraitClick or
        // onBackgroundSelected can replace it later.
        this.sourceEditorView.getSource().setBackgroundResource(frameIds[selectedFrameIndex]);
        // editorView and currentPhotoEditorView are one view, so this URI and any Glide load from
        // the savePath branch target the same ImageView.
        this.editorView.getSource().setImageURI(CameraGalleryPortraitActivity.photoUri);
        // Touches on the photo are routed to a StickerTouchListener built with this activity and
        // index 1.
        this.editorView.setOnTouchListener(new StickerTouchListener(this, 1));

        // The integer chooses which action EditorClickListener performs. The text tool uses a
        // different listener class.
        this.backButton.setOnClickListener(new EditorClickListener(this, 11));
        this.closeButton.setOnClickListener(new EditorClickListener(this, 12));
        this.framesTool.setOnClickListener(new EditorClickListener(this, 13));
        this.filtersTool.setOnClickListener(new EditorClickListener(this, 14));
        this.stickersTool.setOnClickListener(new EditorClickListener(this, 15));
        this.textTool.setOnClickListener(new TextInputClickListener(this, 1));
        this.saveButton.setOnClickListener(new EditorClickListener(this, 16));
        this.adjustTool.setOnClickListener(new EditorClickListener(this, 17));
        this.flipVerticalButton.setOnClickListener(new EditorClickListener(this, 0));
        this.flipHorizontalButton.setOnClickListener(new EditorClickListener(this, 1));
        this.cropTool.setOnClickListener(new EditorClickListener(this, 2));
        this.brightnessTool.setOnClickListener(new EditorClickListener(this, 3));
        this.contrastTool.setOnClickListener(new EditorClickListener(this, 4));
        this.saturationTool.setOnClickListener(new EditorClickListener(this, 5));
        this.tintTool.setOnClickListener(new EditorClickListener(this, 6));
        this.brightnessDoneButton.setOnClickListener(new EditorClickListener(this, 7));
        this.contrastDoneButton.setOnClickListener(new EditorClickListener(this, 8));
        this.tintDoneButton.setOnClickListener(new EditorClickListener(this, 9));
        this.saturationDoneButton.setOnClickListener(new EditorClickListener(this, 10));
    }

    /** The static fields let go of this screen's views and photo, unless a newer editor holds them. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reference equality is the test here. If a newer editor has since run onCreate, the
        // statics point at its views and are left alone.
        if (currentStickerView == this.stickerView) {
            currentStickerView = null;
            currentPhotoEditorView = null;
            currentBitmap = null;
        }
    }

    /**
     * RESULT_OK applies the crop and UCrop's error code shows the error. Any other result code is
     * ignored.
     */
    @Override
    public final void onCropFinish(UCropFragment.UCropResult cropResult) {
        int resultCode = cropResult.mResultCode;
        if (resultCode != RESULT_OK) {
            if (resultCode == UCrop.RESULT_ERROR) {
                // UCrop stores any crop error in the result intent, and getError returns it, or
                // null when none was stored.
                Throwable error = UCrop.getError(cropResult.mResultData);
                Log.e("resultcheck", "handleCropError: ", error);
                if (error != null) {
                    Log.e("resultcheck", "handleCropError: ", error);
                    Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Log.d("resultcheck", "handleCropResult: " + cropResult.mResultCode);
            // A successful crop reuses handleCropResult, the same path as the activity-result
            // route.
            handleCropResult(cropResult.mResultData);
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Saves into a subfolder of the public Pictures directory. The name is built from a random
     * number from 0 to 9999, drawn again while a file already has that name, so no earlier save
     * is replaced. PNG is lossless and ignores the quality of 90. Returns the
     * absolute path, or null if writing fails. savedImageFile is set before writing, so it names
     * the file even when the write fails.
     */
    public final String saveBitmapToPictures(Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Kids Photo Frames Portrait");
        // The result of mkdirs is not checked. If the directory cannot be created, the
        // FileOutputStream below throws and the method returns null.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // FileNameFactory joins the random number with the Photo prefix and the .png suffix. Only
        // the number changes between attempts.
        String name = FileNameFactory.build(new Random().nextInt(10000), "Photo", ".png");
        savedImageFile = new File(appDir, name);
        // For example, if 42 is drawn and that name already exists, a new number is drawn, and
        // this repeats until an unused name turns up.
        while (savedImageFile.exists()) {
            savedImageFile = new File(appDir, FileNameFactory.build(new Random().nextInt(10000), "Photo", ".png"));
        }
        // try-with-resources closes the stream again after the explicit close, and a second close
        // on a FileOutputStream has no effect.
        try (FileOutputStream fileOutputStream = new FileOutputStream(savedImageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Registers the new file with the media scanner so gallery apps can find it. The null
            // callback means no completion is reported back.
            MediaScannerConnection.scanFile(this, new String[]{savedImageFile.getAbsolutePath()}, null, null);
            return savedImageFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the cropped file into currentBitmap and shows it in the static
     * currentPhotoEditorView, then removes every sticker and releases the one being handled,
     * because they were placed over the old image. A null output URI is only logged, and decode or
     * view errors are caught and logged, which leaves the previous photo in place.
     */
    public final void handleCropResult(Intent intent) {
        Uri output = UCrop.getOutput(intent);
        Log.e("resultcheck", "uri: " + output);
        if (output != null) {
            try {
                currentBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), output);
                currentPhotoEditorView.getSource().setImageBitmap(currentBitmap);
                // Clearing the list before the redraw below means the sticker layer is repainted
                // empty.
                stickerView.stickers.clear();
                StickerAsset sticker = stickerView.handlingSticker;
                if (sticker != null) {
                    // Releasing the handled sticker and nulling the field keeps the sticker view
                    // from acting on a sticker that is no longer in its list.
                    sticker.release();
                    stickerView.handlingSticker = null;
                }
                stickerView.invalidate();
            } catch (IOException e) {
                Log.e("resultcheck", "IOException: " + e.getMessage(), e);
            } catch (Exception e) {
                Log.e("resultcheck", "Exception: " + e.getMessage(), e);
            }
        } else {
            Log.e("resultcheck", "Result URI is null");
        }
    }
}
