/*
 * Shows the emoji picker as a bottom sheet with a five-column grid. setupDialog inflates the sheet
 * layout and sets it as the dialog content. It then reaches the sheet container through the view's
 * parent to attach sheetCallback and to clear the container's background. A PhotoAdapter of kind
 * 0, built from this dialog, fills the grid with characters decoded from a string-array resource.
 */
package app.frames;

import android.app.Dialog;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nativeads.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.lanvatix.kids.photo.frames.cartoon.R;


public class EmojiPickerDialog
        extends BottomSheetDialogFragment {
    public BaseActivity listener;
    /**
     * Mode 0 makes the callback dismiss this fragment once the sheet reaches STATE_HIDDEN.
     */
    public final SheetDismissCallback sheetCallback = new SheetDismissCallback(this, 0);

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The view is inflated with no parent; the dialog gives it one in setContentView.
        View view = View.inflate(this.getContext(), R.layout.sheet_emoji, null);
        dialog.setContentView(view);
        // getParent is read only after setContentView, because before that the view has no parent.
        // That parent's CoordinatorLayout params carry the sheet behavior.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            // Replaces every registered callback with sheetCallback (and logs the library's
            // warning about doing so).
            bottomSheetBehavior.setBottomSheetCallback(this.sheetCallback);
        }
        ((View) view.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvEmoji);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 5));
        // The adapter reads its Context from this fragment's activity, so it is built here while
        // the dialog is attached.
        recyclerView.setAdapter(new PhotoAdapter(this));
    }
}
