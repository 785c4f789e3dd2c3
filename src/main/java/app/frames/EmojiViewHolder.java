/*
 * Holds one emoji cell: its text view and the adapter that made it, with an ActionClickListener of
 * action 1 on the whole cell.
 */
package app.frames;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.R;

public final class EmojiViewHolder
        extends RecyclerView.ViewHolder {
    public final PhotoAdapter adapter;
    public final TextView emojiText;

    public EmojiViewHolder(PhotoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.emojiText = view.findViewById(R.id.emoji_text);
        view.setOnClickListener(new ActionClickListener(this, 1));
    }
}
