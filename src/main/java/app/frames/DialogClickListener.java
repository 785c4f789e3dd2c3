/*
 * Handles the editor's dialog buttons by action. Action 0 renders the editor container to a
 * bitmap, saves it and opens the share screen with the saved path. Any other action starts the
 * start screen and then closes this activity and those below it that share its affinity.
 */
package app.frames;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.lanvatix.kids.photo.frames.cartoon.Main_Start;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;
import com.lanvatix.kids.photo.frames.cartoon.SharePortraitActivity;

import editing.PhotoEditor;
import editing.EditorConfig;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PortraitFramesEditorActivity source;

    public DialogClickListener(PortraitFramesEditorActivity source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(action){
            case 0:
                // photoEditor is rebuilt on mainPhotoEditorView before the container is captured.
                source.photoEditor = new PhotoEditor(new EditorConfig(source, source.mainPhotoEditorView));
                // Sticker borders and icons are hidden for the snapshot, as the save button does.
                source.stickerView.locked = true;
                Bitmap finalBitmap = PortraitFramesEditorActivity.createViewBitmap(source.editorContainer);
                // saveBitmapToPictures returns the stored path or null. Null counts as failure,
                // and no screen is opened.
                String imagePath = source.saveBitmapToPictures(finalBitmap);

                if (imagePath != null) {
                    Intent intent = new Intent(source, SharePortraitActivity.class);
                    // The path is passed under the key check, which the share screen must read by
                    // that same name.
                    intent.putExtra("check", imagePath);
                    source.startActivity(intent);
                    Log.d("My_ImagePath", "Image Path1: " + imagePath);
                    Toast.makeText(source, "Image Saved", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(source, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // The start screen is requested before finishAffinity runs, while this activity is
                // still alive.
                source.startActivity(new Intent(source, Main_Start.class));
                source.finishAffinity();

                break;
        }
    }
}
