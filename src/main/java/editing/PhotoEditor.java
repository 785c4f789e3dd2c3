package editing;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvatix.kids.photo.frames.cartoon.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;

import photofilter.BrushDrawingView;

/**
 * The editor working on one PhotoEditorView: its brush layer and the emoji views added over the
 * photo.
 */
public class PhotoEditor {
    public final Context context;
    public PhotoEditorView parentView;
    public BrushDrawingView brushView;
    public EditorEventListener listener;
    public final List<View> addedViews = new ArrayList<>();

    public PhotoEditor(EditorConfig config) {
        this.context = config.context;
        bind(config.parentView);
    }

    /** Works on the given view from now on. */
    public void bind(PhotoEditorView view) {
        parentView = view;
        brushView = view.getBrushDrawingView();
    }

    /** Adds the emoji as a text view in the middle of the photo. */
    public void addEmoji(String emoji) {
        TextView emojiView = new TextView(context);
        emojiView.setText(emoji);
        emojiView.setTextSize(56f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(emojiView, params);
        addedViews.add(emojiView);
        if (listener != null) listener.onViewAdded(ViewType.EMOJI, addedViews.size());
    }

    /** Clears the selection of the added views before the photo is captured. */
    public void reset() {
        for (View view : addedViews) {
            view.setSelected(false);
        }
        parentView.clearFocus();
    }
}
