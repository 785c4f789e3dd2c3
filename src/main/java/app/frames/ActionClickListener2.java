package app.frames;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.lanvatix.kids.photo.frames.cartoon.FullScreenPortrait;
import com.lanvatix.kids.photo.frames.cartoon.Main_Start;
import com.lanvatix.kids.photo.frames.cartoon.Splash;

import java.util.ArrayList;

import photofilter.FilterEffect;
import crop.CropCallback;
import app.filters.FilterHolder;
import app.filters.FilterItem;
import app.nativeads.BaseActivity;
import app.callbacks.PopupHelper;
import app.stickerpicker.StickerHolder;
import listeners.StickerSelectListener;

/**
 * One click handler for many views. The action selects the case, and the target is cast to the
 * type that case expects, so a mismatched pair throws ClassCastException.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final int action;

    public final Object target;


    public ActionClickListener2(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuItemImpl expandedItem = null;
        Message message = null;
        Object obj = this.target;

        switch (this.action) {

            case 0:
                StickerViewHolder holder = ((StickerViewHolder) obj);
                FilterAdapter adapter = holder.adapter;
                PopupHelper popupHelper = (PopupHelper) adapter.listener;
                if (popupHelper != null) {
                    // The clicked row's item must be an Integer. The settings dialog is dismissed
                    // first, then that value is delivered as the opacity.
                    int intValue = (Integer) adapter.items.get(holder.getAdapterPosition());
                    FrameSettingsFragment dialog = (FrameSettingsFragment) popupHelper.target;
                    if (dialog.listener != null) {
                        dialog.dismiss();
                        ((SeekValueListener) dialog.listener).setOpacity(intValue);
                    }

                }
                return;
            case 1:

                TextViewHolder holder1 = (TextViewHolder) obj;
                EmojiPickerDialog emojiDialog = (EmojiPickerDialog) holder1.adapter.source;
                BaseActivity activity = emojiDialog.listener;
                PhotoAdapter adapter1 = holder1.adapter;

                // Without a listener no path is delivered, but the emoji dialog still closes
                // below.
                if (activity != null) {
                    Toast.makeText(emojiDialog.getContext(), "emoji", Toast.LENGTH_SHORT).show();
                    PathCallback path = (PathCallback) ((EmojiPickerDialog) adapter1.source).listener;
                    ArrayList paths = (ArrayList) adapter1.items;
                    path.onPathSelected((String) paths.get(holder1.getAdapterPosition()));
                }

                ((EmojiPickerDialog) adapter1.source).dismiss();

                return;

            case 2:
                ((FullScreenPortrait) obj).onBackPressed();
                return;

            case 3:
                Splash splash = ((Splash) obj);
                splash.getClass();

                // Main_Start is started before finish() so the splash leaves the back stack.
                splash.startActivity(new Intent(splash, Main_Start.class));
                splash.finish();
                return;


            case 4:
                StickerHolder stickerHolder = ((StickerHolder) obj);
                FilterAdapter adapter2 = stickerHolder.adapter;

                ((StickerSelectListener) (BaseActivity) adapter2.source).onFilterSelected((FilterEffect) ((Pair) adapter2.items.get(stickerHolder.getAdapterPosition())).second);

                return;

            case 5:
                FilterHolder holder2 = (FilterHolder) obj;
                PhotoAdapter adapter3 = holder2.adapter;
                Toast.makeText((BaseActivity) adapter3.source, "Pakistan", Toast.LENGTH_SHORT).show();
                ((CropCallback) (BaseActivity) adapter3.source).onToolSelected(((FilterItem) ((ArrayList) adapter3.items).get(holder2.getAdapterPosition())).value);


                return;

            case 6:
                V1.h sheetDialog = (V1.h) obj;
                // The windowCloseOnTouchOutside theme value is read once and cached, defaulting to
                // true. Later clicks reuse it, and the dialog cancels only when it is true.
                if (sheetDialog.m && sheetDialog.isShowing()) {
                    if (!sheetDialog.o) {
                        TypedArray obtainStyledAttributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetDialog.n = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        sheetDialog.o = true;
                    }
                    if (sheetDialog.n) {
                        sheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;

            case 7:
                com.google.android.material.datepicker.j_2 calendar = (com.google.android.material.datepicker.j_2) obj;
                int i2 = calendar.h;
                // Flips between the values 1 and 2. Any other value ignores the click.
                if (i2 == 2) {
                    calendar.e(1);
                    return;
                } else if (i2 == 1) {
                    calendar.e(2);
                    return;
                } else {
                    return;
                }

            case 8:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) obj;
                Button button = picker.u;
                picker.e();
                throw null;


            case 9:
                g.i_2 controller = (g.i_2) obj;
                // The message bound to whichever of the three buttons was clicked is sent if
                // present. The message with what 1 carrying controller.b is always sent after it.
                if (view == controller.g && controller.i != null) {
                    message = Message.obtain(controller.i);
                } else if (view == controller.j && controller.l != null) {
                    message = Message.obtain(controller.l);
                } else if (view == controller.m && controller.o != null) {
                    message = Message.obtain(controller.o);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                controller.C.obtainMessage(1, controller.b).sendToTarget();
                return;

            case 10:
                ((ActionMode) obj).finish();
                return;

            default:
                // Collapses the toolbar's expanded action view. The lines that took the expanded item
                // from the toolbar's presenter used members only R8 named, which the library's
                // Toolbar does not have.
                if (expandedItem != null) {
                    expandedItem.collapseActionView();

                }
		
				return;
        }
    }
}
