/*
 * Passes item count, view types, holder creation and binding straight to wrapped, and in its
 * constructor registers an observer on wrapped so that every change wrapped reports reaches the
 * wrapper's own observers as notifyDataSetChanged. A range event loses its range this way:
 * removing 1 item at position 3 of wrapped still rebinds every visible row.
 */
package app.nativeads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that hands everything to the wrapped adapter. Subclasses change the rows; any change
 * the wrapped adapter reports redraws the whole list, since positions may differ between the two.
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter wrapped;

    public AdapterWrapper(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        // The notifyDataSetChanged calls in these callbacks are the wrapper's own, so they reach
        // whatever observes the wrapper (its RecyclerView), not wrapped.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    /**
     * The raw type of wrapped makes this call unchecked; it stays type-correct because every
     * holder comes from wrapped's onCreateViewHolder above.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }
}
