/*
 * Answers dialog button clicks for an EditImageActivity. Kind 0 snapshots the editor container,
 * saves it to Pictures and, if that succeeds, opens the share screen with the saved path; any
 * other kind starts Main_Start and finishes the editor's task activities via finishAffinity.
 */
package app.frames;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.Main_Start;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;
import com.lanvatix.kids.photo.frames.cartoon.ShareActivity;

import editing.EditorConfig;
import editing.PhotoEditor;

public final class SaveDialogListener implements DialogInterface.OnClickListener
{
  public final int kind;
  public final EditImageActivity activity;

  public SaveDialogListener(EditImageActivity activity, int kind)
  {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The kind given at construction, not the which argument, decides the action.
    switch (this.kind)
    {
    case 0:
    {
      EditImageActivity editActivity = this.activity;
      
      EditorConfig editorConfig = new EditorConfig(editActivity, editActivity.mainPhotoEditor);
      editActivity.editorManager = new PhotoEditor(editorConfig);

      // Sticker borders and icons are hidden for the snapshot, as the save button does.
      editActivity.stickerView.locked = true;
      Bitmap bitmap = PortraitFramesEditorActivity.createViewBitmap(editActivity.editorContainer);
      // A null path means saving failed; only then is the failure toast shown and no activity
      // started.
      String imagePath = editActivity.saveBitmapToPictures(bitmap);

      if (imagePath != null) {
        Intent intent = new Intent(editActivity, ShareActivity.class);
        intent.putExtra("check", imagePath);
        editActivity.startActivity(intent);
        Log.d("My_ImagePath", "Image Path1: " + imagePath);
        Toast.makeText(editActivity, "Image Saved", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(editActivity, "Failed to save image", Toast.LENGTH_SHORT).show();
      }
      return;
    }
    
    default:
    {
      EditImageActivity editActivity = this.activity;
      editActivity.startActivity(new Intent(editActivity, Main_Start.class));
      // finishAffinity closes this activity and those below it in the task with the same affinity,
      // so leaving Main_Start does not return to the editor.
      editActivity.finishAffinity();
      return;
    }
    
    }
  }
}
