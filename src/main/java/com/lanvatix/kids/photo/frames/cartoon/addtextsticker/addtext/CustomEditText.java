package com.lanvatix.kids.photo.frames.cartoon.addtextsticker.addtext;

import host.EditorHost;
import menu.TextEditorListener;
import model.TypedText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public EditorHost dialogFragment;

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // On the back key, this hides the keyboard, hands the typed text to the host's listener,
        // reopens the anchor's context menu and dismisses the host. setDialogFragment must have run first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
            EditorHost editorHost = this.dialogFragment;
            TextEditorListener textListener = editorHost.listener;
            if (textListener != null) {
                textListener.onTextPicked(new TypedText(getText().toString()));
                editorHost.menuAnchor.showContextMenu();
            }
            editorHost.dismiss();
        }
        // Returning false lets the key go on to normal handling.
        return false;
    }

    public void setDialogFragment(EditorHost editorHost) {
        this.dialogFragment = editorHost;
    }
}
