package album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Album grid item of the "Kids Photo Frames" tab (PhotoAdapter kind 1). PhotoAdapter looks up the
 * views and fills the fields.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView actionButton;
    public TextView infoText;

    public ItemViewHolder(View view) {
        super(view);
    }
}
