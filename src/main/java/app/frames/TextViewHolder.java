package app.frames;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.R;

public final class TextViewHolder
        extends RecyclerView.ViewHolder {
    public final PhotoAdapter adapter;
    public final TextView title;

    /**
     * Row holder for PhotoAdapter kind 0; its click listener is built with mode 1 and this holder.
     */
    public TextViewHolder(PhotoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.title = view.findViewById(R.id.emoji_text);
        view.setOnClickListener(new ActionClickListener2(this, 1));
    }
}
