package app.frames;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.R;

/**
 * Colour swatch holder of the brush sheet. The whole cell is clickable and routes to
 * ActionClickListener case 0, which reads this row's Integer from the adapter.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final FilterAdapter adapter;

    public final View swatch;


    public ColorViewHolder(FilterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        swatch = view.findViewById(R.id.item_image);
        view.setOnClickListener(new ActionClickListener(this, 0));
    }

}
