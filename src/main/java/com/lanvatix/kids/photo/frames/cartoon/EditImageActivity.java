/*
 * Runs the photo-frame editing screen. It loads a picked photo into the editor view and lets the
 * user choose a frame or background, filters, emoji, text, stickers and tone adjustments, then
 * saves the framed result as a PNG in the shared Pictures folder. onCreate binds every view,
 * builds the PhotoEditor that the brush, emoji and filter callbacks act on, and gives each control
 * a click listener keyed by a small integer code. Crop results arrive either through
 * onActivityResult or through UCrop's fragment callback, and both end in applyCropResult, which
 * replaces the photo and clears all stickers. Saving locks the sticker view, captures the editor
 * container as a bitmap and hands it to a background task. Static fields expose the bitmap, editor
 * view, sticker view and saved file to code outside the instance, and onDestroy clears the first
 * three.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.AdLoadCallback;
import app.frames.TextInputClickListener;
import app.frames.AdsDatabaseHelper;
import app.frames.DeferredTask;
import app.frames.DialogButtonListener;
import app.frames.EditImageListener;
import app.frames.EditorToolClickListener;
import app.frames.EmojiPickerDialog;
import app.frames.FilterAdapter;
import app.frames.FrameAdapter;
import app.frames.FrameResources;
import app.frames.BrushSettingsFragment;
import app.frames.FramesClickListener;
import app.frames.EmojiCallback;
import app.frames.PhotoAdapter;
import app.frames.PlatformCompat;
import app.frames.SaveDialogListener;
import app.frames.SeekChangeListener;
import app.frames.SeekValueListener;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EditImageActivity extends BaseActivity implements EditorEventListener, View.OnClickListener,
        SeekValueListener, EmojiCallback, ToolSelectListener, FilterSelectListener, BackgroundSelectListener, FramesClickListener, UCropFragmentCallback {
    /**
     * Latest decoded photo, set in onCreate from the savePath extra and again in applyCropResult
     * after a crop. It holds the decode before any EXIF rotation, and onDestroy nulls it only
     * while this instance still owns sharedStickerView.
     */
    public static Bitmap sharedBitmap;
    public RecyclerView framesRecyclerView,toolListRecyclerView,filterRecyclerView;

    /**
     * Static reference to the view with id photo_editor_view, the same view later stored in
     * photoEditorView; applyCropResult puts the cropped image into its source.
     */
    public static PhotoEditorView sharedPhotoEditor;
    public PhotoEditorView photoEditorView;
    public PhotoEditorView backgroundEditor;
    /**
     * Set by saveBitmapToPictures to the file it writes, including each candidate name it tries
     * while looking for an unused one.
     */
    public static File savedImageFile;
    public RelativeLayout layoutBrightnessPanel, panelContrast, panelSaturation, panelTint;
    public SeekBar brightnessSeekBar, contrastSeekBar, saturationSeekBar, tintSeekBar;

    public BrushSettingsFragment brushSettingsFragment;
    public EmojiPickerDialog emojiPickerDialog;
    public StickerSheetDialog stickerSheetDialog;
    public LinearLayout tintTool, cropTool, brightnessTool, contrastTool, saturationTool,
            adjustTool, framesTool, filtersTool, textTool, stickersTool;
    /**
     * Both adapters are built with the activity when the instance is created, before onCreate
     * runs; filterAdapter gets this activity as its listener in onCreate.
     */
    public final PhotoAdapter toolAdapter = new PhotoAdapter(this);
    public final FilterAdapter filterAdapter = new FilterAdapter(this);
    public LinearLayout adjustToolsLayout,layoutToolbarMain;
    public LinearLayout layoutToolPanel;
    public ImageView closeButton,flipHorizontalButton, flipVerticalButton,saveButton,brightnessDoneButton,contrastDoneButton,tintDoneButton,saturationDoneButton;
    public RelativeLayout editorContainer;
    /**
     * The manager that the brush, emoji and filter callbacks act on. onCreate assigns it twice,
     * and startSaveProcess replaces it with one over backgroundEditor, so those callbacks affect
     * whichever view the newest manager wraps.
     */
    public PhotoEditor editorManager;
    /**
     * Index into FrameResources.frameThumbIds for the starting frame, copied in onCreate from
     * Camera_Gallery_Selector.position.
     */
    public int selectedBackgroundIndex;

    public static StickerView sharedStickerView;
    /**
     * Holds the placed stickers; applyCropResult empties its list, startSaveProcess locks it and
     * setupStickerIcons unlocks it.
     */
    public StickerView stickerView;
    public PhotoEditorView mainPhotoEditor;
    public Bitmap loadedBitmap;
    public InterstitialAd interstitialAd;
    public Bitmap cachedBitmap;
    /**
     * onBackPressed checks filterPanelOpen before framesPanelOpen and resets to false the one it
     * acts on.
     */
    public boolean  filterPanelOpen, framesPanelOpen, flipToggle ;
    public float dX;
    public float dY;

    // Pinch and rotate gesture state used by the touch listener
    public float[] initialPoints;
    public float initialDegree;
    public float lastRotation;
    public int mode;
    /**
     * Both points are final and reused across gestures; only their coordinates change.
     */
    public final PointF startPoint;
    public final PointF midPoint;
    public float startSpacing;
    public boolean dragStopped;

    /**
     * One SeekChangeListener per tone slider, told apart by the codes 0 to 3 passed in the
     * constructor; onCreate attaches them to the brightness, contrast, saturation and tint seek
     * bars in that order.
     */
    public final SeekChangeListener brightnessListener;
    public final SeekChangeListener contrastListener;
    public final SeekChangeListener saturationListener;
    public final SeekChangeListener tintListener;

    public EditImageActivity() {
        initialPoints = null;
        initialDegree = 0.0F;
        lastRotation = 0.0F;
        mode = 0;
        startPoint = new PointF();
        midPoint = new PointF();
        startSpacing = 1.0F;
        dragStopped = false;
        brightnessListener = new SeekChangeListener(this, 0);
        contrastListener = new SeekChangeListener(this, 1);
        saturationListener = new SeekChangeListener(this, 2);
        tintListener = new SeekChangeListener(this, 3);
    }

    /**
     * Distance between the first two pointers of a multi-touch event, so the event must hold at
     * least two pointers. The value is cut to a whole number before being returned as a float:
     * offsets 3 and 4 give 5.0, while offsets 1 and 2 give about 2.236, returned as 2.0.
     */
    public static float spacing(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (int) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Draws photoEditorView at its current size into a new ARGB_8888 bitmap. Before layout the
     * width or height is 0, so createBitmap throws, the exception is printed and null is returned;
     * callers must handle null.
     */
    public static Bitmap captureEditorBitmap(EditImageActivity activity) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(activity.photoEditorView.getWidth(), activity.photoEditorView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            activity.photoEditorView.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Locks the sticker view and hides the two tool rows, then captures editorContainer and hands
     * the bitmap to a DeferredTask on a background thread. locked is set before the capture, so
     * drawing the container for the bitmap sees the locked sticker view. The reset editor over
     * backgroundEditor stays as editorManager afterwards, and the next Back press unlocks the
     * sticker view through setupStickerIcons.
     */
    public static void startSaveProcess(EditImageActivity activity) {
        StickerView stickerView = activity.stickerView;
        stickerView.locked = true;
        stickerView.invalidate();
        activity.adjustToolsLayout.setVisibility(View.GONE);
        activity.layoutToolPanel.setVisibility(View.GONE);
        EditorConfig editorConfig = new EditorConfig(activity, activity.backgroundEditor);
        activity.editorManager = new PhotoEditor(editorConfig);
        activity.editorManager.reset();
        Bitmap bitmap = PortraitFramesEditorActivity.createViewBitmap(activity.editorContainer);
        // Every save creates a new single-thread executor for the deferred task; its thread ends
        // once the task has run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DeferredTask(0, activity, bitmap));
        executor.shutdown();
    }

    @Override
    public final void onViewRemoved(int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    /**
     * Tool row values: 1 Filter, 2 Emoji, 3 Text, 4 Save, each run through the editor's own
     * control for it. No tool names the brush sheet.
     */
    @Override
    public final void onToolSelected(int tool) {
        if (tool == 1) filtersTool.performClick();
        if (tool == 2) {
            emojiPickerDialog.show(getSupportFragmentManager(), emojiPickerDialog.getTag());
        }
        if (tool == 3) textTool.performClick();
        if (tool == 4) saveButton.performClick();
    }

    @Override
    public final void onEmojiSelected(String path) {
        // Adds the emoji to whatever view the current editorManager wraps, which changes once a
        // save has begun.
        editorManager.addEmoji(path);

    }
    @Override
    public final void setBrushSize(int progress) {
        // brushView can be null, and then the size is dropped; otherwise the int progress is
        // passed on unchanged as a float.
        BrushDrawingView brushView = (BrushDrawingView) editorManager.brushView;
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
    /**
     * Applies the filter to the parentView of whichever PhotoEditor is current, so the target view
     * changes when editorManager is replaced.
     */
    @Override
    public final void onFilterSelected(FilterEffect filterEffect) {
        ((PhotoEditorView) editorManager.parentView).setFilterEffect(filterEffect);
    }

    /**
     * The colour picked in the brush sheet's list is passed to setBrushColor as given.
     */
    @Override
    public final void setBrushColor(int color) {
        BrushDrawingView brushView = (BrushDrawingView) editorManager.brushView;
        if (brushView != null) {
            brushView.setBrushColor(color);
        }
    }

    /**
     * Maps a background-list position to a drawable: 0 and 9 to 18 are pure_ colours, while 1 to 8
     * and 19 to 34 are bg_ drawables. Any other position leaves the background as it was; for
     * example 9 sets pure_blue and 35 does nothing.
     */
    @Override
    public final void onBackgroundSelected(int position) {
        switch (position) {
            case 0:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_white);
                break;
            case 1:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_airplane);
                break;
            case 2:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_balloon);
                break;
            case 3:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_black_board);
                break;
            case 4:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_blackboard);
                break;
            case 5:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_book);
                break;
            case 6:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_bubbles);
                break;
            case 7:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_bus);
                break;
            case 8:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_cherry_blossum);
                break;
            case 9:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_blue);
                break;
            case 10:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_green);
                break;
            case 11:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_yellow);
                break;
            case 12:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_sky_blue);
                break;
            case 13:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_red);
                break;
            case 14:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_pink);
                break;
            case 15:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_gray);
                break;
            case 16:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_black);
                break;
            case 17:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_orange);
                break;
            case 18:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.pure_purple);
                break;
            case 19:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_christmas);
                break;
            case 20:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_fruits);
                break;
            case 21:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_hills);
                break;
            case 22:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_lighthouse);
                break;
            case 23:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_mosque);
                break;
            case 24:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_mountains);
                break;
            case 25:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_paper_cate);
                break;
            case 26:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_pcf);
                break;
            case 27:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_pp_vector);
                break;
            case 28:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_rainbow_world);
                break;
            case 29:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_star);
                break;
            case 30:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_toy);
                break;
            case 31:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_traffic_signal);
                break;
            case 32:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_train);
                break;
            case 33:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_watermelon);
                break;
            case 34:
                backgroundEditor.getSource().setBackgroundResource(R.drawable.bg_wood);
                break;
            default:
                break;
        }
    }
    /**
     * Asks the activity to rebuild its options menu.
     */
    @Override
    public final void loadingProgress(boolean progressOn) {
        Log.d("resultcheck", "onActivityOutside: ");
        supportInvalidateOptionsMenu();
    }

    /**
     * position must be a valid index into FrameResources.frameThumbIds, or the array access
     * throws. The frame replaces backgroundEditor's source background, the same slot
     * onBackgroundSelected writes.
     */
    @Override
    public final void onFramesClick(int position) {
        backgroundEditor.getSource().setBackgroundResource(FrameResources.frameThumbIds[position]);
    }
    @Override
    public final void onViewChangeStopped(ViewType viewType) {
        Log.d("EditImageActivity", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    /**
     * Turns a 0 to 100 percentage into a 0 to 255 alpha with truncation: 50 gives 127.5, passed as
     * 127, and 100 gives 255.
     */
    @Override
    public final void setBrushOpacity(int value) {
        BrushDrawingView brushView = (BrushDrawingView) editorManager.brushView;
        if (brushView != null) {
            brushView.setOpacity((int) (value / 100.0 * 255.0));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled; a cancelled pick or crop leaves everything
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Request 1 is a picked image. It is sent to UCrop, which writes the crop to the cache
            // file "SampleCropImage"; the result returns here under UCrop's request code.
            if (requestCode == 1) {
                Uri data = intent.getData();
                if (data != null) {
                   UCrop.of(data, Uri.fromFile(new File(getCacheDir(), "SampleCropImage"))).start(this);
                } else {
                    Toast.makeText(this, "nothing data show", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP && intent != null) {
                applyCropResult(intent);
                Log.d("resultcheck", "onActivityResult: " + intent);
            }
            Log.d("resultcheck", "onActivityOutside: " + intent);
        }
    }

    /**
     * Back closes the open filter or frames panel first. Only when neither panel is open does it
     * ask whether to save, cancel or discard.
     */
    @Override
    public final void onBackPressed() {
        // After hiding the list, the filter branch also clicks closeButton so that its close
        // action runs; the frames branch does not.
        if (filterPanelOpen) {
            filterRecyclerView.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            layoutToolbarMain.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            filterPanelOpen = false;
            closeButton.performClick();
        } else if (framesPanelOpen) {
            framesRecyclerView.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            layoutToolbarMain.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            framesPanelOpen = false;
        } else {
            // Save and Discard both use SaveDialogListener, told apart by the codes 0 and 1.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage("Are you want to exit without saving image ?");
            dialogBuilder
                    .setPositiveButton("Save", new SaveDialogListener(this, 0))
                    .setNegativeButton("Cancel", new DialogButtonListener(2))
                    .setNeutralButton("Discard", new SaveDialogListener(this, 1));
            AlertDialog alert = dialogBuilder.create();
            alert.show();
        }
        // Runs after every branch, so each Back press rebuilds the sticker icons and sets locked
        // back to false, undoing the lock that startSaveProcess applies.
        setupStickerIcons();

    }

    @Override
    public void onClick(View v) {
        // OK closes the open panel or strip keeping the change; Cancel does what Back does.
        if (v.getId() == R.id.btn_accept_edit) closeButton.performClick();
        else onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or requestWindowFeature
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // No reference to the helper is kept.
        new AdsDatabaseHelper(this);
        setContentView(R.layout.activity_edit_image);
        // sharedPhotoEditor and, later, photoEditorView both come from R.id.photo_editor_view, so
        // they are the same view.
        sharedPhotoEditor = findViewById(R.id.photo_editor_view);
        // This first manager lasts only until onCreate builds a second one over photoEditorView
        // further down; both wrap the same view.
        editorManager = new PhotoEditor(new EditorConfig(this, sharedPhotoEditor));
        editorManager.listener = this;
        // savePath holds a URI string. If it is absent, or decoding throws IOException,
        // sharedBitmap stays null and no image is set here.
        if (getIntent().getStringExtra("savePath") != null) {
            Uri imageUri = Uri.parse(getIntent().getStringExtra("savePath"));
            try {
                sharedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                sharedBitmap = null;
            }

            if (sharedBitmap != null) {
                Uri uri = Uri.parse(getIntent().getStringExtra("savePath"));
                try {
                    loadedBitmap = sharedBitmap;
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    ExifInterface exif;
                    // Above API 23 the EXIF data is read from the opened stream through
                    // PlatformCompat; on older versions it is read from the path taken from the
                    // URI.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        exif = PlatformCompat.readExif(inputStream);
                    } else {
                        exif = new ExifInterface(uri.getPath());
                    }
                    inputStream.close();
                    // Only the three plain rotations are undone; mirrored and transposed
                    // orientations fall to default and leave the bitmap as decoded. With
                    // ORIENTATION_ROTATE_90, for example, loadedBitmap becomes the 90-degree
                    // rotation while sharedBitmap keeps the original.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            loadedBitmap = ImageUtils.rotate(loadedBitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            loadedBitmap = ImageUtils.rotate(loadedBitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            loadedBitmap = ImageUtils.rotate(loadedBitmap, 270);
                            break;
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Glide.with(this).load(loadedBitmap).into(sharedPhotoEditor.getSource());
            }
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the remote config key InterstitialSave, and the load result
        // goes to AdLoadCallback.
        String adUnitId = RemoteConfig.instance.getString("InterstitialSave");
        InterstitialAd.load(this, adUnitId, adRequest, new AdLoadCallback(this, 0));
        editorContainer = findViewById(R.id.capture_photo_view);
        ProgressBar progressView = findViewById(R.id.progress_view);
        stickerView = findViewById(R.id.sticker_view);
        // Fields are bound by layout id, and several ids differ from the field names, such as
        // brightnessDoneButton to zoomIcon and framesTool to ll_text_tool; the id decides which
        // on-screen control each field refers to.
        brightnessDoneButton = findViewById(R.id.zoomIcon);
        contrastDoneButton = findViewById(R.id.resizeIcon);
        tintDoneButton = findViewById(R.id.flipIcon);
        saturationDoneButton = findViewById(R.id.removeIcon);
        // Static copy so that code outside this instance can reach the sticker view; each new
        // activity overwrites it, and onDestroy clears it.
        sharedStickerView = stickerView;
        mainPhotoEditor = findViewById(R.id.photo_view);
        layoutToolbarMain = findViewById(R.id.ll_toolbar_photoedit);
        photoEditorView = findViewById(R.id.photo_editor_view);
        backgroundEditor = findViewById(R.id.background_editor_view);
        toolListRecyclerView = findViewById(R.id.rv_tools);
        filterRecyclerView = findViewById(R.id.rv_bg_tools);
        RelativeLayout rootLayout = findViewById(R.id.editor_root);
        adjustToolsLayout = findViewById(R.id.ll_accept_discard);
        flipHorizontalButton = findViewById(R.id.undoIcon);
        flipVerticalButton = findViewById(R.id.redoIcon);
        adjustTool = findViewById(R.id.ll_flip_tool);
        cropTool = findViewById(R.id.ll_rotate_tool);
        layoutToolPanel = findViewById(R.id.bottom_panel);
        brightnessTool = findViewById(R.id.ll_crop_tool);
        contrastTool = findViewById(R.id.ll_filter_tool);
        tintTool = findViewById(R.id.ll_zoom_tool);
        saturationTool = findViewById(R.id.ll_erase_tool);
        brightnessSeekBar = findViewById(R.id.brightness_filter_seekbar);
        contrastSeekBar = findViewById(R.id.contrast_filter_seekbar);
        saturationSeekBar = findViewById(R.id.saturation_filter_seekbar);
        tintSeekBar = findViewById(R.id.opacity_filter_seekbar);
        layoutBrightnessPanel = findViewById(R.id.filter_brightness_panel_layout);
        panelContrast = findViewById(R.id.filter_contrast_panel_layout);
        panelTint = findViewById(R.id.filter_opacity_panel_layout);
        panelSaturation = findViewById(R.id.filter_saturation_panel_layout);
        brightnessSeekBar.setOnSeekBarChangeListener(this.brightnessListener);
        contrastSeekBar.setOnSeekBarChangeListener(this.contrastListener);
        saturationSeekBar.setOnSeekBarChangeListener(this.saturationListener);
        tintSeekBar.setOnSeekBarChangeListener(this.tintListener);
        // Cancel and accept both go to onClick, which tells them apart by id.
        ImageView cancelEditBtn = findViewById(R.id.btn_cancel_edit);
        cancelEditBtn.setOnClickListener(this);
        ImageView acceptEditBtn = findViewById(R.id.btn_accept_edit);
        acceptEditBtn.setOnClickListener(this);
        closeButton = findViewById(R.id.btn_close_panel);
        framesTool = findViewById(R.id.ll_text_tool);
        filtersTool = findViewById(R.id.ll_sticker_tool);
        stickersTool = findViewById(R.id.ll_save_tool);
        textTool = findViewById(R.id.ll_close_tool);
        saveButton = findViewById(R.id.btn_back_tools);
        // setupStickerIcons dereferences stickerView, so this call must stay after the sticker
        // view lookup.
        setupStickerIcons();
        framesRecyclerView = findViewById(R.id.rva_tools);
        framesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The frame list shows the ids in FrameResources.frameThumbIds and reports taps through
        // its listener, which is this activity's onFramesClick.
        FrameAdapter frameAdapter = new FrameAdapter(this, FrameResources.frameThumbIds, "edit", 1);
        frameAdapter.listener = this;
        framesRecyclerView.setAdapter(frameAdapter);
        brushSettingsFragment = new BrushSettingsFragment();
        emojiPickerDialog = new EmojiPickerDialog();
        stickerSheetDialog = new StickerSheetDialog();
        // The emoji picker and brush sheet report back to this activity through these listener
        // fields.
        emojiPickerDialog.listener = this;
        brushSettingsFragment.listener = this;
        RecyclerView.LayoutManager toolListManager = new LinearLayoutManager(this);
        toolListRecyclerView.setLayoutManager(toolListManager);
        toolListRecyclerView.setAdapter(toolAdapter);
        RecyclerView.LayoutManager filterManager = new LinearLayoutManager(this);
        filterRecyclerView.setLayoutManager(filterManager);
        filterAdapter.listener = this;
        filterRecyclerView.setAdapter(filterAdapter);
        // Replaces the manager made near the top of onCreate; this one stays in use until a save
        // starts.
        EditorConfig editorConfig = new EditorConfig(this, photoEditorView);
        editorManager = new PhotoEditor(editorConfig);
        editorManager.listener = this;
        Intent intent = getIntent();
        if (intent.getParcelableExtra("BitmapImage") != null) {
            Bitmap bitmap = intent.getParcelableExtra("BitmapImage");
            Uri sampleUri = Uri.parse("file:///storage/emulated/0/DCIM/Camera/JPEG_16895864968528096813899802647150.jpg");
        }
        // Camera_Gallery_Selector.position must be a valid index into frameThumbIds, or the lookup
        // throws.
        selectedBackgroundIndex = Camera_Gallery_Selector.position;
        backgroundEditor.getSource().setBackgroundResource(FrameResources.frameThumbIds[selectedBackgroundIndex]);
        // photoEditorView is the same view that the Glide load above targets, so this call acts on
        // that image view's source.
        photoEditorView.getSource().setImageURI(null);
        photoEditorView.setOnTouchListener(new StickerTouchListener(this,0));
        // Each EditorToolClickListener gets its own code from 0 to 16, one per control; textTool
        // alone uses TextInputClickListener.
        closeButton.setOnClickListener(new EditorToolClickListener(this, 10));
        framesTool.setOnClickListener(new EditorToolClickListener(this, 11));
        filtersTool.setOnClickListener(new EditorToolClickListener(this, 12));
        stickersTool.setOnClickListener(new EditorToolClickListener(this, 13));
        textTool.setOnClickListener(new TextInputClickListener(this, 0));
        saveButton.setOnClickListener(new EditorToolClickListener(this, 14));
        adjustTool.setOnClickListener(new EditorToolClickListener(this, 15));
        flipHorizontalButton.setOnClickListener(new EditorToolClickListener(this, 16));
        flipVerticalButton.setOnClickListener(new EditorToolClickListener(this, 0));
        cropTool.setOnClickListener(new EditorToolClickListener(this, 1));
        brightnessTool.setOnClickListener(new EditorToolClickListener(this, 2));
        contrastTool.setOnClickListener(new EditorToolClickListener(this, 3));
        saturationTool.setOnClickListener(new EditorToolClickListener(this, 4));
        tintTool.setOnClickListener(new EditorToolClickListener(this, 5));
        brightnessDoneButton.setOnClickListener(new EditorToolClickListener(this, 6));
        contrastDoneButton.setOnClickListener(new EditorToolClickListener(this, 7));
        tintDoneButton.setOnClickListener(new EditorToolClickListener(this, 8));
        saturationDoneButton.setOnClickListener(new EditorToolClickListener(this, 9));
    }

    /** The static copies let go of this screen's views and photo, unless a newer editor holds them. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only sharedStickerView is compared, and it stands for all three statics; savedImageFile
        // is left as it is.
        if (sharedStickerView == stickerView) {
            sharedStickerView = null;
            sharedPhotoEditor = null;
            sharedBitmap = null;
        }
    }

    @Override
    public final void onCropFinish(UCropFragment.UCropResult result) {
        // Result codes other than RESULT_OK and UCrop.RESULT_ERROR, such as a cancel, do nothing.
        switch (result.mResultCode) {
            case RESULT_OK:
                Log.d("resultcheck", "handleCropResult: " + result.mResultCode);
                applyCropResult(result.mResultData);
                break;
            case UCrop.RESULT_ERROR:
                handleCropError(result.mResultData);
                break;
        }
    }

    /**
     * Logs the error and, when UCrop supplies one, shows its message in a long toast.
     */
    private void handleCropError(Intent data) {
        final Throwable cropError = UCrop.getError(data);
        Log.e("resultcheck", "handleCropError: ", cropError);
        if (cropError != null) {
            Log.e("resultcheck", "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads UCrop's output URI, decodes it through the content resolver and shows it in
     * sharedPhotoEditor. Stickers were placed on the old image, so all of them are cleared and the
     * one being handled is released and dropped before the redraw. A decode failure is logged and
     * leaves image and stickers as they were; a null URI is only logged.
     */
    public final void applyCropResult(Intent data) {
        final Uri uri = UCrop.getOutput(data);
        Log.e("resultcheck", "uri: " + uri);

        if (uri != null) {
            try {
                sharedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                sharedPhotoEditor.getSource().setImageBitmap(sharedBitmap);
                stickerView.stickers.clear();
                StickerAsset sticker = stickerView.handlingSticker;
                if (sticker != null) {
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

    public final String saveBitmapToPictures(Bitmap bitmap) {
        // The folder sits under the shared Pictures directory and is created on the first save.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Kids Photo Frames");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // The name number is in 0 to 9999; a name already taken is drawn again, so no earlier
        // save is replaced.
        int randomNum = new Random().nextInt(10000);
        String fileName = FileNameFactory.build(randomNum, "Photo", ".png");
        savedImageFile = new File(appDir, fileName);

        while (savedImageFile.exists()) {
            savedImageFile = new File(appDir, FileNameFactory.build(new Random().nextInt(10000), "Photo", ".png"));
        }

        // try-with-resources closes the stream even if compress throws; any failure is printed and
        // null is returned.
        try (FileOutputStream fos = new FileOutputStream(savedImageFile)) {
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

            // Inform the gallery about the new image
            MediaScannerConnection.scanFile(this, new String[]{savedImageFile.getAbsolutePath()}, null, null);

            return savedImageFile.getAbsolutePath(); // Return the path of the saved image
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null; // Return null if there was an error
    }

    /**
     * Builds four new icons on each call, at positions 0, 3, 1 and 2 with handler codes 12, 14, 13
     * and 14, so zoom and rotate share code 14. It also unlocks the sticker view, turns on
     * constrained and installs a fresh EditImageListener; onCreate and every Back press call it.
     */
    public final void setupStickerIcons() {
        StickerIcon removeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0, "REMOVE");
        removeIcon.iconEvent = new IconEventHandler(12);
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3, "ZOOM");
        zoomIcon.iconEvent = new IconEventHandler(14);
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1, "FLIP");
        flipIcon.iconEvent = new IconEventHandler(13);

        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_rotate_white_18dp), 2, "ROTATE");
        rotateIcon.iconEvent = new IconEventHandler(14);

        stickerView.setIcons(List.of(removeIcon,
                zoomIcon, flipIcon, rotateIcon));
        stickerView.setBackgroundColor(Color.BLACK);
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();

        stickerView.onStickerOperationListener = new EditImageListener(this);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {}

}
