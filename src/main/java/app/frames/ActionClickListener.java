/*
 * Routes a View click to one of several actions, chosen by the action code given at construction.
 * Every case except the default casts target, and most also cast the adapter fields they read, so
 * a code paired with the wrong target fails with a ClassCastException on the first click rather
 * than at construction. The actions cover colour, emoji, filter and tool rows in lists, back and
 * start buttons, an outside-touch cancel for a dialog, a mode toggle, dialog buttons that send
 * stored messages, and finishing an action mode. Both fields are final, so a listener keeps one
 * behaviour for its whole life.
 */
package app.frames;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.lanvatix.kids.photo.frames.cartoon.FullScreenPortrait;
import com.lanvatix.kids.photo.frames.cartoon.Main_Start;
import com.lanvatix.kids.photo.frames.cartoon.Splash;

import java.util.ArrayList;

import photofilter.FilterEffect;
import crop.ToolSelectListener;
import app.filters.ToolHolder;
import app.filters.ToolItem;
import app.nativeads.BaseActivity;
import app.callbacks.SharedCallback;
import app.stickerpicker.FilterHolder;
import listeners.FilterSelectListener;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 10 have their own case in onClick; any other value reaches the default.
     */
    public final int action;

    /**
     * Its runtime type must match what the chosen case casts to, for example a ColorViewHolder for
     * action 0 or a Splash for action 3.
     */
    public final Object target;


    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuItemImpl expandedItem = null;
        Message message = null;

        switch (this.action) {

            // Colour row: the adapter's listener must be a SharedCallback whose target is a
            // BrushSettingsFragment. If the fragment has no listener, nothing happens and the
            // dialog stays open.
            case 0:
                ColorViewHolder holder = (ColorViewHolder) target;
                FilterAdapter adapter = holder.adapter;
                SharedCallback popupHelper = (SharedCallback) adapter.listener;
                if (popupHelper != null) {
                    // The clicked row's item must be an Integer. The settings dialog is dismissed
                    // first, then that value is delivered as the brush colour.
                    int color = (Integer) adapter.items.get(holder.getAdapterPosition());
                    BrushSettingsFragment dialog = (BrushSettingsFragment) popupHelper.target;
                    if (dialog.listener != null) {
                        dialog.dismiss();
                        ((SeekValueListener) dialog.listener).setBrushColor(color);
                    }

                }
                return;
            case 1:
                // Emoji row: the adapter items must be Strings, read at the holder's current
                // adapter position.
                EmojiViewHolder emojiHolder = (EmojiViewHolder) target;
                EmojiPickerDialog emojiDialog = (EmojiPickerDialog) emojiHolder.adapter.source;
                BaseActivity listener = emojiDialog.listener;
                PhotoAdapter emojiAdapter = emojiHolder.adapter;

                // Without a listener no emoji is delivered, but the emoji dialog still closes
                // below.
                if (listener != null) {
                    Toast.makeText(emojiDialog.getContext(), "emoji", Toast.LENGTH_SHORT).show();
                    EmojiCallback emojiCallback = (EmojiCallback) listener;
                    ArrayList emojis = (ArrayList) emojiAdapter.items;
                    emojiCallback.onEmojiSelected((String) emojis.get(emojiHolder.getAdapterPosition()));
                }

                emojiDialog.dismiss();

                return;

            // Back button on the full-screen portrait screen, handled the same way as the system
            // back key.
            case 2:
                ((FullScreenPortrait) target).onBackPressed();
                return;

            case 3:
                // Main_Start is started before finish(), so the splash leaves the back stack and
                // pressing back in Main_Start does not return to it.
                Splash splash = (Splash) target;
                splash.startActivity(new Intent(splash, Main_Start.class));
                splash.finish();
                return;


            case 4:
                // Filter row: each item is a Pair whose second element is the FilterEffect. It
                // goes to the adapter's source, which must implement FilterSelectListener.
                FilterHolder filterHolder = (FilterHolder) target;
                FilterAdapter filterAdapter = filterHolder.adapter;

                ((FilterSelectListener) filterAdapter.source).onFilterSelected((FilterEffect) ((Pair) filterAdapter.items.get(filterHolder.getAdapterPosition())).second);

                return;

            case 5:
                // Tool row: source must be both a BaseActivity, which gives the toast its context,
                // and a ToolSelectListener, which receives the ToolItem's value.
                ToolHolder toolHolder = (ToolHolder) target;
                PhotoAdapter toolAdapter = toolHolder.adapter;
                Toast.makeText((BaseActivity) toolAdapter.source, "Pakistan", Toast.LENGTH_SHORT).show();
                ((ToolSelectListener) toolAdapter.source).onToolSelected(((ToolItem) ((ArrayList) toolAdapter.items).get(toolHolder.getAdapterPosition())).value);


                return;

            case 6:
                // Cancels only when m is set and the dialog is showing. The first such click reads
                // windowCloseOnTouchOutside from the theme into n, defaulting to true, and sets o,
                // so later clicks reuse the cached value.
                V1.h sheetDialog = (V1.h) target;
                if (sheetDialog.m && sheetDialog.isShowing()) {
                    if (!sheetDialog.o) {
                        TypedArray attributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetDialog.n = attributes.getBoolean(0, true);
                        attributes.recycle();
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
                com.google.android.material.datepicker.j_2 calendar = (com.google.android.material.datepicker.j_2) target;
                // Toggles h between 1 and 2 through e(); for example h == 2 calls e(1). Any other
                // value of h is ignored.
                int currentMode = calendar.h;
                if (currentMode == 2) {
                    calendar.e(1);
                    return;
                } else if (currentMode == 1) {
                    calendar.e(2);
                    return;
                } else {
                    return;
                }

            case 8:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) target;
                picker.e();
                throw null;


            case 9:
                // The clicked view is checked against g, j and m in that order. A copy of the
                // paired stored message (i, l or o) is sent only if that message exists, and
                // message 1 carrying b then goes to handler C whichever view was clicked.
                g.i_2 controller = (g.i_2) target;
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
                ((ActionMode) target).finish();
                return;

            default:
                // Collapses the toolbar's expanded action view. Nothing sets expandedItem, so it
                // stays null and this case only returns.
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return;
        }
    }
}
