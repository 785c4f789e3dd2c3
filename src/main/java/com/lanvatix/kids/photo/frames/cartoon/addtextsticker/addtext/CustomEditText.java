package com.lanvatix.kids.photo.frames.cartoon.addtextsticker.addtext;

import texteditor.EditTextMenu;
import texteditor.EditorHost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import n.t_2;

public class CustomEditText extends t_2 {
    public EditorHost dialogFragment;

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // On the back key (4), this hides the keyboard, ends editing, reopens the anchor's context
        // menu and dismisses the host. setDialogFragment must have run first.
        if (keyCode == 4) {
            ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getWindowToken(), 0);
            EditorHost editorHost = this.dialogFragment;
            EditTextMenu editTextMenu = editorHost.editTextMenu;
            if (editTextMenu != null) {
                editTextMenu.onEditDone();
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
