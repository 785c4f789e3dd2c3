/*
 * Handles clicks that start or manage text entry. Kinds 0 and 1 hide tool layouts on an
 * EditImageActivity or a PortraitFramesEditorActivity, replace its PhotoEditor, toggle the soft
 * keyboard and install a new listener on the activity's EditorHost. Kind 2 clears a controller's
 * EditText, kind 3 toggles a panel controller, and any other kind switches a field between masked
 * and plain text while keeping the cursor.
 */
package app.frames;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;

import editing.EditorConfig;
import host.EditorHost;
import textinput.PanelController;
import textinput.PasswordToggleController;
import textinput.TextInputController;
import editing.PhotoEditor;

public final class TextInputClickListener implements View.OnClickListener
{
  public final int kind;
  public final Object target;

  public TextInputClickListener(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.kind)
    {
    case 0:
    {
      EditImageActivity activity = (EditImageActivity)this.target;
      activity.adjustToolsLayout.setVisibility(View.GONE);
      activity.layoutToolPanel.setVisibility(View.GONE);
      EditorConfig config = new EditorConfig(activity, activity.backgroundEditor);
      // The editor is rebuilt on backgroundEditor, as the sticker kind of the tool listener also
      // does.
      activity.editorManager = new PhotoEditor(config);
      // getSystemService may return null, hence the check. toggleSoftInput with SHOW_FORCED
      // shows the keyboard if hidden and hides it if shown.
      InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null)
      {
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
      }
      // Each click assigns a new EditImageListener, replacing whatever listener the host held.
      EditorHost.get(activity).listener = new EditImageListener(activity);
      return;
    }
    case 1:
    {
      PortraitFramesEditorActivity activity = (PortraitFramesEditorActivity)this.target;
      activity.adjustToolsLayout.setVisibility(View.GONE);
      activity.stickerOptionsLayout.setVisibility(View.GONE);
      EditorConfig config = new EditorConfig(activity, activity.sourceEditorView);
      // Kind 1 writes photoEditor and sourceEditorView, the portrait activity's counterparts.
      activity.photoEditor = new PhotoEditor(config);
      InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
      }
      EditorHost.get(activity).listener = new StickerListener(activity);
      return;
    }
    case 2:
    {
      TextInputController controller = (TextInputController)this.target;
      EditText editText = controller.editText;
      // Without an EditText nothing is cleared and refresh is not called.
      if (editText == null) {
        return;
      }
      Editable text = editText.getText();
      if (text != null) {
        text.clear();
      }
      // refresh is called after the clear, and also when getText returned null.
      controller.refresh();
      return;
    }
    case 3:
    {
      PanelController panelController = (PanelController)this.target;
      panelController.toggle();
      return;
    }
    default:
    {
      PasswordToggleController toggleController = (PasswordToggleController)this.target;
      TextView field = toggleController.textView;
      if (field == null) {
        return;
      }
      // The cursor position is saved before the swap and put back after it; getSelectionEnd gives
      // -1 when there is no selection, and then nothing is restored.
      int selectionEnd = field.getSelectionEnd();
      TextView current = toggleController.textView;
      // A PasswordTransformationMethod means the text is masked, so it is removed to show plain
      // text; any other method, or none, is replaced by the masking one.
      if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
        toggleController.textView.setTransformationMethod(null);
      } else {
        toggleController.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
      if (selectionEnd >= 0) {
        toggleController.textView.setSelection(selectionEnd);
      }
      toggleController.refresh();
      return;
    }
    }
  }
}
