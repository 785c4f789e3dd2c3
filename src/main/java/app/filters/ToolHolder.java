package app.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.ActionClickListener;
import app.frames.PhotoAdapter;

import com.lanvatix.kids.photo.frames.cartoon.R;

/**
 * Row of the editors' tool list (PhotoAdapter kind 3). A tap goes through ActionClickListener
 * case 5 to the editor's ToolSelectListener.
 */
public final class ToolHolder extends RecyclerView.ViewHolder {
    public final PhotoAdapter adapter;
    public final TextView label;
    public final ImageView icon;

    public ToolHolder(PhotoAdapter photoAdapter, View view) {
        super(view);
        this.adapter = photoAdapter;
        this.label = view.findViewById(R.id.txtTool);
        this.icon = view.findViewById(R.id.imgToolIcon);
        view.setOnClickListener(new ActionClickListener(this, 5));
    }
}
