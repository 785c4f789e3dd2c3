package app.frames;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.R;

/**
 * Grid cell holder. The whole cell is clickable and routes to ActionClickListener2 case 0, which
 * reads this row's Integer from the adapter.
 */
public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public final FilterAdapter adapter;

    public final View itemImage;


    public StickerViewHolder(FilterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        itemImage = view.findViewById(R.id.item_image);
        view.setOnClickListener(new ActionClickListener2(this, 0));
    }

}
