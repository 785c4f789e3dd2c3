package app.stickerpicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.ActionClickListener;
import app.frames.FilterAdapter;

import com.lanvatix.kids.photo.frames.cartoon.R;

/**
 * Row of the editors' filter strip. A tap goes through ActionClickListener case 4 to the
 * editor's onFilterSelected.
 */
public final class FilterHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final TextView label;

    public FilterHolder(FilterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.label = view.findViewById(R.id.txt_filter_name);
        view.setOnClickListener(new ActionClickListener(this, 4));
    }
}
