package host;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvatix.kids.photo.frames.cartoon.addtextsticker.addtext.CustomEditText;

import menu.TextEditorListener;
import model.TypedText;

/**
 * The text editor: a dialog with one text field. Done (or the Back key in the field) hands the
 * typed text to listener, which turns it into a sticker.
 */
public class EditorHost extends DialogFragment {
    public static final String TAG = "EditorHost";

    public TextEditorListener listener;
    /** The screen's content view; the Back key in the field reopens its context menu. */
    public View menuAnchor;
    public CustomEditText editText;

    /** Shows a new text editor over the activity and returns it. */
    public static EditorHost get(Activity activity) {
        EditorHost editorHost = new EditorHost();
        editorHost.menuAnchor = activity.findViewById(android.R.id.content);
        editorHost.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        return editorHost;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        editText = new CustomEditText(requireContext(), null);
        editText.setDialogFragment(this);
        editText.setHint("Type your text");
        layout.addView(editText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView done = new TextView(requireContext());
        done.setText("Done");
        done.setPadding(32, 24, 32, 24);
        done.setOnClickListener(v -> {
            if (listener != null) listener.onTextPicked(new TypedText(editText.getText().toString()));
            dismiss();
        });
        layout.addView(done, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.requestFocus();
        return layout;
    }
}
