package app.frames;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * mode picks the target: 0 EmojiPickerDialog, 1 StickerSheetDialog, any other value a BottomSheetDialog.
 */
public final class SheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int mode;
    public final Object target;

    public SheetDismissCallback(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    private final void onSheetExpand(View view) {
    }

    private final void onSheetPeek(View view) {
    }

    private final void onSheetSettle(View view) {
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        int n = this.mode;
    }

    @Override
    public final void onStateChanged(View view, int n) {
        // Every mode ignores states other than 5, so dragging or settling never closes the target.
        switch (this.mode) {
            case 0: {
                // state 5 is the hidden state
                if (n != 5) return;
                ((EmojiPickerDialog) this.target).dismiss();
                return;
            }
            case 1: {
                if (n != 5) return;
                ((StickerSheetDialog) this.target).dismiss();
                return;
            }
            default: {
                if (n != 5) return;
                ((BottomSheetDialog) this.target).cancel();
                return;
            }
        }
    }
}
