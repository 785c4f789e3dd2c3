/*
 * Looks up the item's rvFramesImage ImageView once at creation, for FrameAdapter when frameKind is
 * not 0.
 */
package app.frames;

import android.view.View;
import android.widget.ImageView;

import com.lanvatix.kids.photo.frames.cartoon.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FramesViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public FramesViewHolder(final View itemView) {
        super(itemView);
        this.image = (ImageView) itemView.findViewById(R.id.rvFramesImage);
    }
}
