/*
 * Serves three RecyclerView lists from one class. The constructor fixes kind, and kind alone picks
 * the count source, the holder class and how a row is bound. Only the fields of the chosen kind
 * are filled, so the others stay null. The colour kind depends on its caller to set items and
 * inflater before the list first lays out.
 */
package app.frames;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.stickerpicker.FilterHolder;
import app.stickers.StickerItem;
import photofilter.FilterEffect;

/**
 * One adapter for three lists, chosen by the constructor: the editors' filter strip
 * (Activity; rows FilterHolder, items are Pair(name, FilterEffect)), the colour swatches of
 * BrushSettingsFragment (no arguments; rows ColorViewHolder, items are colour ints set by the
 * fragment with inflater and listener) and the sticker grid of StickerSheetDialog (rows
 * StickerViewHolder showing the asset files in stickers).
 */
public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int KIND_FILTER = 0, KIND_COLOR = 1, KIND_STICKER = 2;

    public final int kind;
    public Object source;
    public List items;
    public Object listener;
    public LayoutInflater inflater;
    public ArrayList<StickerItem> stickers;
    public Object context;
    public Object dialog;

    public FilterAdapter(Activity activity) {
        this.kind = KIND_FILTER;
        this.source = activity;
        // Builds one pair per FilterEffect constant in declaration order, labelled by its name().
        // Rows show only that label.
        List<Pair<String, FilterEffect>> filters = new ArrayList<>();
        for (FilterEffect effect : FilterEffect.values()) {
            filters.add(new Pair<>(effect.name(), effect));
        }
        this.items = filters;
    }

    public FilterAdapter() {
        this.kind = KIND_COLOR;
    }

    public FilterAdapter(StickerSheetDialog dialog, Context context, ArrayList<StickerItem> stickers) {
        this.kind = KIND_STICKER;
        this.dialog = dialog;
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        // For the colour kind, items is null until it is set, so it must be assigned before the
        // adapter is attached.
        return kind == KIND_STICKER ? stickers.size() : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Filter and sticker rows inflate from the parent's context, while colour rows use the
        // inflater field instead.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (kind) {
            case KIND_FILTER:
                return new FilterHolder(this, layoutInflater.inflate(R.layout.item_filter, parent, false));
            case KIND_COLOR:
                return new ColorViewHolder(this, inflater.inflate(R.layout.item_color, parent, false));
            default:
                // Reached only by the sticker kind, since kind is one of three constants.
                return new StickerViewHolder(this, layoutInflater.inflate(R.layout.item_sticker, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case KIND_FILTER:
                ((FilterHolder) holder).label.setText((String) ((Pair) items.get(position)).first);
                return;
            case KIND_COLOR:
                ((ColorViewHolder) holder).swatch.setBackgroundColor((Integer) items.get(position));
                return;
            default:
                // Every bind reopens the sticker's asset path and decodes it again.
                // Try-with-resources closes the stream on both success and failure.
                try (InputStream in = ((Context) context).getAssets().open(stickers.get(position).path)) {
                    ((StickerViewHolder) holder).thumbnail.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    // A failed read is only printed, so setImageBitmap is skipped for this row.
                    e.printStackTrace();
                }
        }
    }
}
