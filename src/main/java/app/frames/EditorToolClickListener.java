/*
 * Handles toolbar taps for an EditImageActivity, one listener per button, with kind choosing the
 * action at construction. Every branch works directly on the activity's public fields: panel
 * visibilities, the editorManager it replaces, and the cachedBitmap and flipToggle used by
 * flipping. The flip kinds capture the current editor image, mirror it with a Matrix and put the
 * result back as the source image. Kind 1 hands a JPEG copy of the shown image to UCrop, and kind
 * 14 routes saving through an interstitial ad when one is loaded. The remaining kinds switch
 * between the main toolbar, the frame and filter lists, the sticker sheet and the adjustment
 * panels.
 */
package app.frames;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import editing.EditorConfig;
import editing.PhotoEditor;

public final class EditorToolClickListener implements View.OnClickListener
{
  /**
   * 0 flips vertically, 1 crops, 2 to 9 show or hide adjustment panels, 10 to 13 switch editing
   * modes, 14 saves, 15 toggles the adjustment tools, and any other value flips horizontally.
   */
  public final int kind;
  public final EditImageActivity activity;

  public EditorToolClickListener(EditImageActivity activity, int kind)
  {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.kind)
    {
    case 0:
    {
      Log.d("checkcrop", "flip outside: ");

      // Both branches apply the same vertical flip to a fresh capture; flipToggle only alternates
      // between taps.
      if (activity.flipToggle) {
        activity.flipToggle = false;
        // The capture is stored in cachedBitmap and then overwritten by the flipped copy, so after
        // this branch cachedBitmap holds the image just shown.
        Bitmap bitmap = EditImageActivity.captureEditorBitmap(activity);
        activity.cachedBitmap = bitmap;

        Matrix matrix = new Matrix();
        // preScale(1, -1) negates y, turning the image upside down; createBitmap shifts the result
        // back into place, so a 400 x 300 capture comes out 400 x 300 with its rows reversed.
        matrix.preScale(1.0F, -1.0F);

        activity.cachedBitmap = Bitmap.createBitmap(bitmap, 0, 
          0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        activity.photoEditorView.getSource().setImageBitmap(activity.cachedBitmap);
        return;
      }
      activity.flipToggle = true;
      Bitmap bitmap = EditImageActivity.captureEditorBitmap(activity);
      activity.cachedBitmap = bitmap;
      Matrix matrix = new Matrix();
      matrix.preScale(1.0F, -1.0F);
      activity.cachedBitmap = Bitmap.createBitmap(bitmap, 0, 
        0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      activity.photoEditorView.getSource().setImageBitmap(activity.cachedBitmap);
      return;
    }
    case 1:
    {
      // The image as shown: EXIF-turned, mirrored or cropped before (sharedBitmap is the photo as
      // loaded, before its EXIF turn).
      Bitmap shownBitmap = this.activity.photoEditorView.sourceImageView.getBitmap();
        // imageUri stays null only when writing fails, and that path returns before UCrop is
        // reached.
        Uri imageUri = null;

        try {
            // The name is fixed, so every crop request overwrites the previous copy in the
            // external cache directory.
            File imageFile = new File(activity.getExternalCacheDir(), "image.jpeg");

            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                // Quality 100 asks for the least JPEG loss; the try-with-resources block closes
                // the stream before the file is shared, even if compress or flush throws.
                shownBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                out.flush();
            }

            // The authority must match a FileProvider declared for this package with the .provider
            // suffix; the content URI lets UCrop read the file it is given.
            imageUri = FileProvider.getUriForFile(
                activity,
                activity.getPackageName() + ".provider",
                imageFile
            );

        } catch (IOException e) {
            e.printStackTrace();
            // Without a written copy there is nothing to crop.
            return;
        }

        // Cropped output goes to SampleCropImage in the internal cache, and the result returns to
        // the activity as an activity result.
        UCrop.of(
            imageUri,
            Uri.fromFile(new File(activity.getCacheDir(), "SampleCropImage"))
        ).start(activity);

        return;
    }
    case 2:
      // Adjustment kinds 2 to 5 close the tool panel, then toggle their own panel between visible
      // and gone.
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      // Example: tapping brightness once shows its panel and a second tap hides it; the tool panel
      // is hidden in both cases.
      if (this.activity.layoutBrightnessPanel.getVisibility() == View.VISIBLE) {
        this.activity.layoutBrightnessPanel.setVisibility(View.GONE);
        return;
      }
      this.activity.layoutBrightnessPanel.setVisibility(View.VISIBLE);
      return;
    case 3:
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      if (this.activity.panelContrast.getVisibility() == View.VISIBLE) {
        this.activity.panelContrast.setVisibility(View.GONE);
        return;
      }
      this.activity.panelContrast.setVisibility(View.VISIBLE);
      return;
    case 4:
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      if (this.activity.panelSaturation.getVisibility() == View.VISIBLE) {
        this.activity.panelSaturation.setVisibility(View.GONE);
        return;
      }
      this.activity.panelSaturation.setVisibility(View.VISIBLE);
      return;
    case 5:
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      if (this.activity.panelTint.getVisibility() == View.VISIBLE) {
        this.activity.panelTint.setVisibility(View.GONE);
        return;
      }
      this.activity.panelTint.setVisibility(View.VISIBLE);
      return;
    case 6:
      // Kinds 6 to 9 only hide one adjustment panel each and leave the other layouts as they are.
      this.activity.layoutBrightnessPanel.setVisibility(View.GONE);
      return;
    case 7:
      this.activity.panelContrast.setVisibility(View.GONE);
      return;
    case 8:
      this.activity.panelTint.setVisibility(View.GONE);
      return;
    case 9:
      this.activity.panelSaturation.setVisibility(View.GONE);
      return;
    case 10:
    {
      // Returns to the main toolbar. The manager is rebuilt on photoEditorView and bound, and the
      // frame and filter lists are hidden.
      this.activity.adjustToolsLayout.setVisibility(View.GONE);
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      EditorConfig editorConfig = new EditorConfig(this.activity, this.activity.photoEditorView);
      this.activity.editorManager = new PhotoEditor(editorConfig);
      // Unlike kind 12, the new manager is bound to the view here.
      this.activity.editorManager.bind(this.activity.photoEditorView);
      this.activity.closeButton.setVisibility(View.GONE);
      this.activity.filterRecyclerView.setVisibility(View.GONE);
      this.activity.framesRecyclerView.setVisibility(View.GONE);
      this.activity.layoutToolbarMain.setVisibility(View.VISIBLE);
      this.activity.saveButton.setVisibility(View.VISIBLE);
      return;
    }
    case 11:
      this.activity.adjustToolsLayout.setVisibility(View.GONE);
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      this.activity.layoutToolbarMain.setVisibility(View.GONE);
      this.activity.saveButton.setVisibility(View.GONE);
      // Frame list mode hides the toolbar and save button and shows the close button.
      this.activity.framesRecyclerView.setVisibility(View.VISIBLE);
      this.activity.closeButton.setVisibility(View.VISIBLE);
      // framesPanelOpen is set here, and no kind in this listener clears it.
      this.activity.framesPanelOpen = true;
      return;
    case 12:
    {
      this.activity.filterPanelOpen = true;
      this.activity.adjustToolsLayout.setVisibility(View.GONE);
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      EditorConfig editorConfig = new EditorConfig(this.activity, this.activity.photoEditorView);
      // The manager is rebuilt on photoEditorView but, unlike kind 10, it is not bound.
      this.activity.editorManager = new PhotoEditor(editorConfig);
      this.activity.layoutToolbarMain.setVisibility(View.GONE);
      this.activity.saveButton.setVisibility(View.GONE);
      this.activity.filterRecyclerView.setVisibility(View.VISIBLE);
      this.activity.closeButton.setVisibility(View.VISIBLE);
      this.activity.filterPanelOpen = true;
      return;
    }
    case 13:
    {
      this.activity.adjustToolsLayout.setVisibility(View.GONE);
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      // Before the sticker sheet opens, the manager is rebuilt on backgroundEditor rather than
      // photoEditorView.
      EditorConfig editorConfig = new EditorConfig(this.activity, this.activity.backgroundEditor);
      this.activity.editorManager = new PhotoEditor(editorConfig);
      // The dialog's own tag is reused as the fragment tag.
      this.activity.stickerSheetDialog.show(this.activity.getSupportFragmentManager(), this.activity.stickerSheetDialog.getTag());
      return;
    }
    case 14:
      // With no loaded interstitial, the save starts at once. Otherwise the ad is shown
      // and FullScreenAdCallback kind 0 is attached to it.
      if (this.activity.interstitialAd != null)
      {
        this.activity.interstitialAd.show(this.activity);
        this.activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
        return;
      }
      EditImageActivity.startSaveProcess(this.activity);
      return;
    case 15:
      this.activity.layoutToolPanel.setVisibility(View.GONE);
      // Kind 15 toggles the adjustment tool row in the same way that kinds 2 to 5 toggle their
      // panels.
      if (this.activity.adjustToolsLayout.getVisibility() == View.VISIBLE) {
        this.activity.adjustToolsLayout.setVisibility(View.GONE);
        return;
      }
      this.activity.adjustToolsLayout.setVisibility(View.VISIBLE);
      return;
    default:
    {
      // Horizontal flip for every kind not listed above.
      if (activity.flipToggle) {
        activity.flipToggle = false;
        Bitmap bitmap = EditImageActivity.captureEditorBitmap(activity);
        activity.cachedBitmap = bitmap;

        Matrix matrix = new Matrix();
        // Scale (-1, 1) mirrors left to right. flipToggle alternates the same way as in the vertical
        // flip.
        matrix.preScale(-1.0F, 1.0F);

        // With x mirrored, a pixel at column 10 of a 400-wide capture lands at column 389, and the
        // size stays unchanged.
        activity.cachedBitmap = Bitmap.createBitmap(bitmap, 0, 
          0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        activity.photoEditorView.getSource().setImageBitmap(activity.cachedBitmap);
        return;
      }
      activity.flipToggle = true;
      Bitmap bitmap = EditImageActivity.captureEditorBitmap(activity);
      activity.cachedBitmap = bitmap;

      Matrix matrix = new Matrix();
      matrix.preScale(-1.0F, 1.0F);

      activity.cachedBitmap = Bitmap.createBitmap(bitmap, 0, 
        0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      activity.photoEditorView.getSource().setImageBitmap(activity.cachedBitmap);
      return;
    }
    }
  }
}
