/*
 * Holds one sticker grid cell: thumbnail is the ImageView with id background, and a click anywhere
 * on the cell goes to StickerItemClickListener mode 0, given this holder and the cell view.
 */
package app.frames;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final FilterAdapter adapter;

    public StickerViewHolder(FilterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = itemView.findViewById(R.id.background);
        itemView.setOnClickListener(new StickerItemClickListener(0, this, itemView));
    }
}
