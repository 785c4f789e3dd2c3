/*
 * Shows drawable resource ids as images loaded by Glide, using one of two holder classes. Each tap
 * becomes a PositionClickListener that passes the position on to listener. category picks the item
 * layout: main gives a portrait layout, and any other value gives the shared item_frame layout.
 * Both kinds take the same path through the constructor, the count, creation and binding, except
 * for the holder class, the layout and the tap id.
 */
package app.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvatix.kids.photo.frames.cartoon.R;

import app.nativeads.BaseActivity;

/**
 * Lists drawable resource ids from frames. With frameKind 0 it uses PortraitViewHolder and
 * reports taps as id 0. Any other value uses FramesViewHolder and reports taps as id 1.
 */
public final class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Drawable resource ids. Position n shows frames[n], and the array length is the item count.
     */
    public final int[] frames;
    public final String category;
    /**
     * Fixed at construction, so the holders created and the holders bound always agree in class.
     */
    public final int frameKind;
    /**
     * Set after construction. PositionClickListener casts it to PortraitClickListener for
     * frameKind 0 and to FramesClickListener otherwise, so it must implement the matching
     * interface.
     */
    public BaseActivity listener;

    public FrameAdapter(Context context, int[] frames, String category, int frameKind) {
        this.frameKind = frameKind;
        switch (frameKind) {
            case 0:
                this.inflater = LayoutInflater.from(context);
                this.frames = frames;
                this.context = context;
                this.category = category;
                new AdsDatabaseHelper(context);
                break;
            default:
                this.inflater = LayoutInflater.from(context);
                this.frames = frames;
                this.context = context;
                this.category = category;
                new AdsDatabaseHelper(context);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        int count;
        switch (frameKind) {
            case 0:
                count = frames.length;
                break;
            default:
                count = frames.length;
                break;
        }

        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (frameKind) {
            case 0:
                // category must not be null, because equals is called on it. For kind 0, main uses
                // item_rv_portrait, and for other kinds main uses item_portrait.
                if (category.equals("main")) {
                    holder = new PortraitViewHolder(inflater.inflate(R.layout.item_rv_portrait, parent, false));
                } else {
                    holder = new PortraitViewHolder(inflater.inflate(R.layout.item_frame, parent, false));
                }
                break;
            default:
                if (category.equals("main")) {
                    holder = new FramesViewHolder(inflater.inflate(R.layout.item_portrait, parent, false));
                } else {
                    holder = new FramesViewHolder(inflater.inflate(R.layout.item_frame, parent, false));
                }
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (frameKind){
            case 0:
                PortraitViewHolder portraitHolder = (PortraitViewHolder) holder;
                // Glide loads the resource id into the holder's image, so a reused holder gets the
                // new position's image.
                Glide.with(context).load(frames[position]).into(portraitHolder.image);
                // A new click listener is created on each bind and holds the position passed to
                // that bind.
                portraitHolder.itemView.setOnClickListener(new PositionClickListener(this, position, 0));
                break;
            default:
                FramesViewHolder framesHolder = (FramesViewHolder) holder;
                Glide.with(context).load(frames[position]).into(framesHolder.image);
                framesHolder.itemView.setOnClickListener(new PositionClickListener(this, position, 1));
                break;
        }
    }
}
