/*
 * Dialog button handler: types 0 and 1 cancel the dialog, which also fires any cancel listener,
 * while type 2 and every other type dismiss it without one.
 */
package app.frames;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogButtonListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.type) {
            case 0:
                dialog.cancel();
                return;

            case 1:
                dialog.cancel();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
