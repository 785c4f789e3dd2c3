/*
 * Rows are plain TextViews built in code. selectedPosition is the only selection state: binding
 * colours a row by comparing its position with it, and a tap moves it and rebinds both the old and
 * the new row.
 */
package ratio;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

/**
 * The crop ratio presets as a row of labels. The first, 10:10, is free cropping and starts
 * selected. A tap marks the row and passes its ratio to listener, which must be set before.
 */
public final class RatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<CropRatio> ratios = Arrays.asList(
            new CropRatio(10, 10, "Free"), new CropRatio(1, 1, "1:1"),
            new CropRatio(4, 3, "4:3"), new CropRatio(3, 4, "3:4"),
            new CropRatio(16, 9, "16:9"), new CropRatio(9, 16, "9:16"),
            new CropRatio(3, 2, "3:2"), new CropRatio(2, 3, "2:3"));
    public CropRatioListener listener;
    public int selectedPosition = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        // Turns 12 dp into pixels for the screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView label = (TextView) holder.itemView;
        label.setText(ratios.get(position).label);
        // The selected row gets the highlight colour; every other row is light gray.
        label.setTextColor(position == selectedPosition ? 0xFF42A5F5 : Color.LTGRAY);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position, not the one it was bound with, since
                // rows can move. The position is NO_POSITION while the adapter is changing, and
                // the tap is then ignored.
                int tapped = holder.getAdapterPosition();
                if (tapped == RecyclerView.NO_POSITION) {
                    return;
                }
                int previous = selectedPosition;
                selectedPosition = tapped;
                // Tapping the selected row again notifies the same row twice and still reports its
                // ratio.
                notifyItemChanged(previous);
                notifyItemChanged(tapped);
                listener.onRatioSelected(ratios.get(tapped));
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }
}
