/*
 * Click handler with two uses: adding a sticker from the app's assets to whichever editor hosts
 * the list, or wrapping another click listener. For stickers, the asset at the item's path is
 * decoded to a bitmap and wrapped as a DrawableSticker. It is added to the static sticker view of
 * PortraitFramesEditorActivity or EditImageActivity, chosen by the item view's context, and the
 * sticker sheet is then closed.
 */
package app.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.EditImageActivity;
import com.lanvatix.kids.photo.frames.cartoon.PortraitFramesEditorActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.stickers.StickerItem;
import sticker.DrawableSticker;

/**
 * Type 0 adds the tapped sticker to the open editor; holder is then a StickerViewHolder and target
 * its item view. Any other type runs the wrapped listener in target and then calls a(1) on holder.
 */
public final class StickerItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;
    public final Object target;

    public StickerItemClickListener(int type, Object holder, Object target) {
        this.type = type;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                View itemView = (View) this.target;
                StickerViewHolder holder = (StickerViewHolder) this.holder;

                // The position is read at click time, so a recycled holder uses its current item.
                // NO_POSITION is skipped.
                int position = holder.getAdapterPosition();

                if (position != RecyclerView.NO_POSITION) {
                    FilterAdapter adapter = holder.adapter;
                    ArrayList<StickerItem> stickers = adapter.stickers;
                    Context context = (Context) adapter.context;
                    // A null list ignores the click, and the sheet stays open.
                    if (stickers != null) {
                        StickerItem sticker = stickers.get(position);
                        Log.d("checkPath", "ado: " + sticker.path);

                        try {
                            // If opening or reading the asset throws IOException, nothing is added
                            // and the sheet stays open.
                            InputStream in = context.getAssets().open(sticker.path);
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            in.close();

                            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);

                            // A host of any other type gets no sticker, but the sheet is still
                            // dismissed.
                            Context hostContext = itemView.getContext();
                            if (hostContext instanceof PortraitFramesEditorActivity) {
                                PortraitFramesEditorActivity.currentStickerView.addSticker(new DrawableSticker(bitmapDrawable));
                            } else if (hostContext instanceof EditImageActivity) {
                                EditImageActivity.sharedStickerView.addSticker(new DrawableSticker(bitmapDrawable));
                            }
                            ((StickerSheetDialog) adapter.dialog).dismiss();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                m2.g_2 snackbar = (m2.i_2) this.holder;

                snackbar.getClass();
                ((View.OnClickListener) this.target).onClick(v);
                snackbar.a(1);
        }
    }
}
