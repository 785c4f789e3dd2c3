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

/**
 * Bottom sheet showing every file under the "sticker" asset folder in a 4-column grid.
 */
public class StickerSheetDialog extends BottomSheetDialogFragment {
    public ArrayList<StickerItem> stickers = null;
    public final SheetDismissCallback behaviorCallback = new SheetDismissCallback(this, 1);

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View inflate = View.inflate(getContext(), R.layout.bottom_sheet_stickers, null);
        dialog.setContentView(inflate);
        View view = (View) inflate.getParent();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
        // The dismiss callback is attached only when the parent's behavior is a
        // BottomSheetBehavior. The contains check keeps a repeated setupDialog from registering it
        // twice.
        if (!(behavior == null || !(behavior instanceof BottomSheetBehavior))) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(this.behaviorCallback);
        }
        // Clears the parent's background so only the inflated layout's own background shows.
        view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvStickers);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        Context requireContext = requireContext();
        ArrayList<StickerItem> arrayList = new ArrayList<>();
        try {
            // Asset paths are relative to the assets root, so "a.png" becomes "sticker/a.png". A
            // null listing or an IOException leaves the grid empty.
            String[] list = requireContext.getAssets().list("sticker");
            if (list != null) {
                for (String str : list) {
                    StickerItem stickerData = new StickerItem();
                    stickerData.path = "sticker/" + str;
                    arrayList.add(stickerData);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.stickers = arrayList;
        recyclerView.setAdapter(new FilterAdapter(this, requireContext(), this.stickers));
        recyclerView.setHasFixedSize(true);
    }
}
