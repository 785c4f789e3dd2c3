package app.frames;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.R;

/**
 * Grid cell holder. The whole cell is clickable and routes to ActionClickListener case 0, which
 * reads this row's Integer from the adapter.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final FilterAdapter adapter;

    public final View itemImage;


    public ColorViewHolder(FilterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        itemImage = view.findViewById(R.id.item_image);
        view.setOnClickListener(new ActionClickListener(this, 0));
    }

}
