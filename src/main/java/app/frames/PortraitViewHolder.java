/*
 * Looks up the item's rvFramesImage ImageView once at creation, for FrameAdapter when frameKind is
 * 0.
 */
package app.frames;

import android.view.View;
import android.widget.ImageView;

import com.lanvatix.kids.photo.frames.cartoon.R;

import androidx.recyclerview.widget.RecyclerView;

public final class PortraitViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public PortraitViewHolder(final View view) {
        super(view);
        this.image = view.findViewById(R.id.rvFramesImage);
    }
}
