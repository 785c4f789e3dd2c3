/*
 * Shows the sticker assets in a bottom sheet grid. setupDialog inflates the sheet layout, attaches
 * the dismiss callback to the sheet's behavior and clears the parent's background. It then lists
 * the asset folder sticker into StickerItem objects, which are kept in stickers and handed to a
 * four-column FilterAdapter.
 */
package app.frames;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanvatix.kids.photo.frames.cartoon.R;

import java.io.IOException;
import java.util.ArrayList;

import app.stickers.StickerItem;

public class StickerSheetDialog extends BottomSheetDialogFragment {
    public ArrayList<StickerItem> stickers = null;
    /**
     * Created with the fragment, so the same callback instance is passed on each setupDialog call.
     */
    public final SheetDismissCallback behaviorCallback = new SheetDismissCallback(this, 1);

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_stickers, null);
        dialog.setContentView(contentView);
        // The inflated view's parent is the sheet container whose layout params carry the
        // behavior, so setContentView must run first or there is no parent.
        View parent = (View) contentView.getParent();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
        // The dismiss callback is attached only when the parent's behavior is a
        // BottomSheetBehavior. addBottomSheetCallback skips a callback it already holds, so a
        // repeated setupDialog does not register it twice.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(this.behaviorCallback);
        }
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView recyclerView = contentView.findViewById(R.id.rvStickers);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        Context context = requireContext();
        ArrayList<StickerItem> items = new ArrayList<>();
        try {
            String[] fileNames = context.getAssets().list("sticker");
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    StickerItem sticker = new StickerItem();
                    // Paths are relative to the assets root, e.g. the file cat.png becomes
                    // sticker/cat.png.
                    sticker.path = "sticker/" + fileName;
                    items.add(sticker);
                }
            }
        } catch (IOException e) {
            // If listing fails, the list stays empty and the grid shows no stickers, and a null
            // listing likewise adds none.
            e.printStackTrace();
        }
        this.stickers = items;
        recyclerView.setAdapter(new FilterAdapter(this, requireContext(), this.stickers));
        recyclerView.setHasFixedSize(true);
    }
}
