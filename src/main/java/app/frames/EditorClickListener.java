/*
 * Each instance runs one branch, chosen by the number given at construction, against the editor
 * activity's public views and fields. Image branches capture the current editor bitmap and write a
 * mirrored copy back into editorView's source. Panel branches show or hide the adjust, filter,
 * frames and sticker views. The rest rebuild photoEditor, launch cropping or start saving. Flags
 * such as flipToggle, framesPanelOpen and isFilterPanelOpen live on the activity, so every
 * instance reads and writes the same values.
 */
package app.frames;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import editing.PhotoEditor;
import editing.EditorConfig;

/**
 * Routes the editor's toolbar taps by action. Every id reads or changes state on the source
 * activity.
 */
public final class EditorClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It is fixed for the listener's lifetime, so each button needs
     * its own instance.
     */
    public final int action;
    public final PortraitFramesEditorActivity source;

    public EditorClickListener(PortraitFramesEditorActivity source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        switch(action){
            case 0:
                // Both branches toggle flipToggle and then apply the same flip, so the flip
                // never depends on the flag.
                if (source.flipToggle) {
          source.flipToggle = false;
          // The capture replaces editedBitmap, and preScale(1, -1) then mirrors it top to bottom.
          // createBitmap with filter true smooths the copy before it is shown in the editor.
          source.editedBitmap = PortraitFramesEditorActivity.captureEditorBitmap(source);
          Matrix matrix = new Matrix();
          matrix.preScale(1, -1);
          source.editedBitmap = Bitmap.createBitmap(source.editedBitmap, 0, 0, source.editedBitmap.getWidth(), source.editedBitmap.getHeight(), matrix, true);
          source.editorView.getSource().setImageBitmap(source.editedBitmap);
      } else {
          source.flipToggle = true;
          source.editedBitmap = PortraitFramesEditorActivity.captureEditorBitmap(source);
          Matrix matrix = new Matrix();
          matrix.preScale(1, -1);
          source.editedBitmap = Bitmap.createBitmap(source.editedBitmap, 0, 0, source.editedBitmap.getWidth(), source.editedBitmap.getHeight(), matrix, true);
          source.editorView.getSource().setImageBitmap(source.editedBitmap);
      }
                break;
            case 1:
                // Works like id 0, but preScale(-1, 1) mirrors left to right. Both ids share
                // flipToggle, so a tap on one changes the value the other reads.
                Log.d("checkcrop", "flip outside: ");
                if (source.flipToggle) {
                    source.flipToggle = false;
                    source.editedBitmap = PortraitFramesEditorActivity.captureEditorBitmap(source);
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1, 1);
                    source.editedBitmap = Bitmap.createBitmap(source.editedBitmap, 0, 0, source.editedBitmap.getWidth(), source.editedBitmap.getHeight(), matrix, true);
                    source.editorView.getSource().setImageBitmap(source.editedBitmap);
                } else {
                    source.flipToggle = true;
                    source.editedBitmap = PortraitFramesEditorActivity.captureEditorBitmap(source);
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1, 1);
                    source.editedBitmap = Bitmap.createBitmap(source.editedBitmap, 0, 0, source.editedBitmap.getWidth(), source.editedBitmap.getHeight(), matrix, true);
                    source.editorView.getSource().setImageBitmap(source.editedBitmap);
                }
                break;
            case 2:
                Uri imageUri = null;
                // Crops the image as shown: mirrored or cropped before, or CameraGalleryPortraitActivity's
                // photoUri (currentBitmap stays unset when the screen opens without savePath).
                Bitmap shownBitmap = source.editorView.sourceImageView.getBitmap();

                try {
                    // The copy always goes to one fixed name in the external cache, so each crop
                    // overwrites the previous copy. It is saved as JPEG at quality 100 to serve as
                    // the cropper's input.
                    File file = new File(source.getExternalCacheDir(), "image.jpeg");
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        shownBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                    }

                    // The authority is the package name plus .provider, and it must match a
                    // FileProvider declared for this app.
                    imageUri = FileProvider.getUriForFile(source, source.getPackageName()+".provider",
                            file);

                } catch (IOException e) {
                    e.printStackTrace();
                    // Without a written copy there is nothing to crop.
                    break;
                }
                // UCrop reads the shared copy and writes its output to SampleCropImage in the
                // internal cache. start opens the crop screen for a result that returns to the
                // source activity.
                UCrop.of(imageUri, Uri.fromFile(new File(source.getCacheDir(),"SampleCropImage")))

                        .start(source);
                break;
            case 3:
                // Ids 3 to 6 each toggle one adjust panel and close the sticker options. None of
                // them hides the other adjust panels, so several can be open at once.
                source.stickerOptionsLayout.setVisibility(View.GONE);
                if (source.brightnessPanel.getVisibility() == View.VISIBLE) {
                    source.brightnessPanel.setVisibility(View.GONE);
                } else {
                    source.brightnessPanel.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                source.stickerOptionsLayout.setVisibility(View.GONE);
                if (source.contrastPanel.getVisibility() == View.VISIBLE) {
                    source.contrastPanel.setVisibility(View.GONE);
                } else {
                    source.contrastPanel.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                source.stickerOptionsLayout.setVisibility(View.GONE);
                if (source.saturationPanel.getVisibility() == View.VISIBLE) {
                    source.saturationPanel.setVisibility(View.GONE);
                } else {
                    source.saturationPanel.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                source.stickerOptionsLayout.setVisibility(View.GONE);
                if (source.tintPanel.getVisibility() == View.VISIBLE) {
                    source.tintPanel.setVisibility(View.GONE);
                } else {
                    source.tintPanel.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                // Ids 7 to 10 only hide their own panel, for its close button, and leave the
                // adjust tools as they are.
                source.brightnessPanel.setVisibility(View.GONE);
                break;
            case 8:
                source.contrastPanel.setVisibility(View.GONE);
                break;
            case 9:
                source.tintPanel.setVisibility(View.GONE);
                break;
            case 10:
                source.saturationPanel.setVisibility(View.GONE);
                break;
            case 11:
                source.onBackPressed();
                break;
            case 12:
                // Restores the main toolbar by hiding the tool rows and lists and showing
                // bottomLayout and the save button. isFilterPanelOpen and framesPanelOpen keep
                // their current values.
                source.adjustToolsLayout.setVisibility(View.GONE);
                source.stickerOptionsLayout.setVisibility(View.GONE);
                // A new PhotoEditor replaces any previous photoEditor and is bound to editorView.
                EditorConfig editorConfig = new EditorConfig(source, source.editorView);
                source.photoEditor = new PhotoEditor(editorConfig);
                source.photoEditor.bind(source.editorView);
                source.closeButton.setVisibility(View.GONE);
                source.filterRecyclerView.setVisibility(View.GONE);
                source.framesRecyclerView.setVisibility(View.GONE);
                source.bottomLayout.setVisibility(View.VISIBLE);
                source.saveButton.setVisibility(View.VISIBLE);
                break;
            case 13:
                // Opens the frame list and sets framesPanelOpen. Nothing here clears that flag.
                source.adjustToolsLayout.setVisibility(View.GONE);
                source.stickerOptionsLayout.setVisibility(View.GONE);
                source.bottomLayout.setVisibility(View.GONE);
                source.saveButton.setVisibility(View.GONE);
                source.framesRecyclerView.setVisibility(View.VISIBLE);
                source.closeButton.setVisibility(View.VISIBLE);
                source.framesPanelOpen = true;
                break;
            case 14:
                // Opens the filter list and hides the main toolbar and the save button. The new
                // PhotoEditor replaces any earlier one.
                source.adjustToolsLayout.setVisibility(View.GONE);
                source.stickerOptionsLayout.setVisibility(View.GONE);
                source.isFilterPanelOpen = true;
                // Unlike id 12, this PhotoEditor is not bound to the view.
                EditorConfig filterConfig = new EditorConfig(source, source.editorView);
                source.photoEditor = new PhotoEditor(filterConfig);
                source.bottomLayout.setVisibility(View.GONE);
                source.saveButton.setVisibility(View.GONE);
                source.filterRecyclerView.setVisibility(View.VISIBLE);
                source.closeButton.setVisibility(View.VISIBLE);
                source.isFilterPanelOpen = true;
                break;
            case 15:
                source.adjustToolsLayout.setVisibility(View.GONE);
                source.stickerOptionsLayout.setVisibility(View.GONE);
                // Rebuilds photoEditor on sourceEditorView, then shows the sticker sheet as a dialog
                // under its own tag.
                EditorConfig stickerConfig = new EditorConfig(source, source.sourceEditorView);
                source.photoEditor = new PhotoEditor(stickerConfig);
                source.stickerSheetDialog.show(source.getSupportFragmentManager(), source.stickerSheetDialog.getTag());
                break;
            case 16:
                // If an interstitial is loaded, it is shown and FullScreenAdCallback with id 1 is
                // attached to it. If none is loaded, saving starts at once through
                // startSaveProcess.
                if (source.interstitialAd != null) {
                    source.interstitialAd.show(source);
                    source.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this,1));
                } else {
                   PortraitFramesEditorActivity.startSaveProcess(source);
                }
                break;
            // Any other id hides the sticker options and toggles the adjust tools.
            default:
                source.stickerOptionsLayout.setVisibility(View.GONE); // Hide sticker options
                if (source.adjustToolsLayout.getVisibility() == View.VISIBLE) {
                    source.adjustToolsLayout.setVisibility(View.GONE); // Hide adjust tools again
                } else {
                    source.adjustToolsLayout.setVisibility(View.VISIBLE); // Show adjust tools
                }
                break;
        }
    }
}
