package app.frames;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nativeads.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

/**
 * Bottom sheet listing emoji in a five-column grid; hiding the sheet dismisses it through
 * sheetCallback mode 0.
 */
public class EmojiPickerDialog
        extends V1.i_2 {
    public BaseActivity listener;
    public final SheetDismissCallback sheetCallback = new SheetDismissCallback(this, 0);

    @Override
    public final void setupDialog(Dialog dialog, int n) {
        super.setupDialog(dialog, n);
        View view = View.inflate(this.getContext(), 2131558470, null);
        dialog.setContentView(view);
        // The sheet behavior sits on the parent's layout params, and the parent exists only after
        // setContentView.
        C.a_2 behavior = ((C.d_2) ((View) view.getParent()).getLayoutParams()).a;
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            SheetDismissCallback callback = this.sheetCallback;
            Log.w("BottomSheetBehavior", "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
            // Replaces every registered callback with sheetCallback. This has the same effect as
            // setBottomSheetCallback, which is what the logged warning describes.
            ArrayList callbacks = bottomSheetBehavior.W;
            callbacks.clear();
            if (callback != null) {
                callbacks.add(callback);
            }
        }
        ((View) view.getParent()).setBackgroundColor(this.getResources().getColor(17170445));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362427);
        this.getActivity();
        recyclerView.setLayoutManager(new GridLayoutManager(5));
        recyclerView.setAdapter(new PhotoAdapter(this));
    }
}
