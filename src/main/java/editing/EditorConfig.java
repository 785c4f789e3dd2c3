package editing;

import android.content.Context;

import com.lanvatix.kids.photo.frames.cartoon.photoeditor.PhotoEditorView;

/** What a PhotoEditor works on: the screen and the photo view. */
public class EditorConfig {
    public final Context context;
    public final PhotoEditorView parentView;

    public EditorConfig(Context context, PhotoEditorView parentView) {
        this.context = context;
        this.parentView = parentView;
    }
}
