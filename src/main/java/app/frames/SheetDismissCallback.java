/*
 * Closes a bottom sheet once its behavior reports STATE_HIDDEN, for three kinds of owner. mode
 * picks how target is cast: EmojiPickerDialog and StickerSheetDialog are dismissed, and a plain
 * BottomSheetDialog is cancelled. The sheet code must pass a target that matches its mode, or the
 * cast throws when the sheet hides.
 */
package app.frames;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * mode picks the target: 0 EmojiPickerDialog, 1 StickerSheetDialog, any other value a BottomSheetDialog.
 */
public final class SheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Values: 0 is EmojiPickerDialog, 1 is StickerSheetDialog, and any other value is a
     * BottomSheetDialog.
     */
    public final int mode;
    public final Object target;

    public SheetDismissCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Left empty because BottomSheetCallback requires it and slide progress needs no handling.
     */
    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Every mode ignores states other than STATE_HIDDEN, so dragging or settling never closes
        // the target.
        switch (this.mode) {
            case 0: {
                if (newState != BottomSheetBehavior.STATE_HIDDEN) return;
                ((EmojiPickerDialog) this.target).dismiss();
                return;
            }
            case 1: {
                if (newState != BottomSheetBehavior.STATE_HIDDEN) return;
                ((StickerSheetDialog) this.target).dismiss();
                return;
            }
            // Dialog.cancel also runs the dialog's cancel listener before it dismisses.
            default: {
                if (newState != BottomSheetBehavior.STATE_HIDDEN) return;
                ((BottomSheetDialog) this.target).cancel();
                return;
            }
        }
    }
}
