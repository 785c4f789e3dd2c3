package app.frames;

import android.view.View;

/**
 * mode picks the target: 0 EmojiPickerDialog, 1 StickerSheetDialog, any other value V1.h.
 */
public final class SheetDismissCallback extends V1.c_2 {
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
    public final void b(View view) {
        int n = this.mode;
    }

    @Override
    public final void c(View view, int n) {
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
                ((V1.h) this.target).cancel();
                return;
            }
        }
    }
}
