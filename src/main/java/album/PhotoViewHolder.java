package album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Album grid item of the portrait tab (PhotoAdapter kind 2). PhotoAdapter looks up the views and
 * fills the fields.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView actionButton;
    public TextView infoText;

    public PhotoViewHolder(View view) {
        super(view);
    }
}
