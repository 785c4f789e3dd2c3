/*
 * Serves four RecyclerView lists from one adapter, picked by kind: emoji characters for the picker
 * sheet, album images, portrait-album images, and the editor's tool bar. The emoji and tool
 * constructors fill items themselves. The int constructor sets only kind, so items must then be
 * set to the hosting activity before binding. Kinds 1 and 2 share the static
 * FrameResources.imagePaths list for their count and file paths. getItemCount, onCreateViewHolder
 * and onBindViewHolder each switch on kind in the same way, so a holder is always bound by the
 * code of the kind that created it.
 */
package app.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ImageClickListener;
import album.ItemViewHolder;
import album.PhotoViewHolder;
import app.nativeads.BaseActivity;
import app.filters.ToolHolder;
import app.filters.ToolItem;
import crop.ToolSelectListener;

import com.lanvatix.kids.photo.frames.cartoon.AlbumActivity;
import com.lanvatix.kids.photo.frames.cartoon.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values: 0 is emoji, 1 is album, 2 is portrait album, and any other value, such as 3 from the
     * tool constructor, is the tool bar.
     */
    public final int kind;
    public Object source;
    // holds the item list for kinds 0 and 3, the hosting activity for kinds 1 and 2
    public Object items;

    /**
     * toolListener must also be a BaseActivity or the cast throws. The four tools keep ids 1 to 4
     * in display order.
     */
    public PhotoAdapter(ToolSelectListener toolListener) {
        super();
        this.kind = 3;
        this.items = new ArrayList();
        this.source = (BaseActivity) toolListener;
        ((ArrayList) this.items).add(new ToolItem("Filter", R.drawable.ic_tool_filter, 1));
        ((ArrayList) this.items).add(new ToolItem("Emoji", R.drawable.ic_tool_emoji, 2));
        ((ArrayList) this.items).add(new ToolItem("Text", R.drawable.ic_tool_text, 3));
        ((ArrayList) this.items).add(new ToolItem("Save", R.drawable.ic_tool_save, 4));
    }

    public PhotoAdapter(EmojiPickerDialog emojiPickerDialog) {
        super();
        this.kind = 0;
        this.source = emojiPickerDialog;
        // getActivity is non-null only while the fragment is attached, so this constructor must
        // run after the dialog is attached.
        Context context = emojiPickerDialog.getActivity();
        this.items = new ArrayList();
        String[] codes = context.getResources().getStringArray(R.array.emoji_codes);
        int length = codes.length;
        int index = 0;
        // One item is added per resource entry, empty or not, so a grid position always equals the
        // array index.
        while (index < length) {
            // entries that are not valid hex code points become empty strings
            String emoji = "";
            try {
                // substring(2) drops a two-character prefix before the hex digits. For example,
                // hex 1F600 parses to 128512, which toChars turns into two UTF-16 chars. Only
                // NumberFormatException is caught, so a value outside the code point range makes
                // toChars throw instead.
                int codePoint = Integer.parseInt(codes[index].substring(2), 16);
                emoji = new String(Character.toChars(codePoint));
            }
            catch (NumberFormatException numberFormatException) {
            }
            ((ArrayList) this.items).add(emoji);
            ++index;
        }
    }

    /**
     * Used for kinds 1 and 2, whose binding casts items to a Context or to AlbumActivity.
     */
    public PhotoAdapter(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Binds a kind 2 cell, which needs only a Context in items for the drawable's resources.
     */
    private final void bindPhoto(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With default Options the file is decoded at full size. If it cannot be decoded,
        // decodeFile returns null and the drawable shows nothing.
        Bitmap bitmap = BitmapFactory.decodeFile((String) FrameResources.imagePaths.get(position), options);
        BitmapDrawable drawable = new BitmapDrawable(((Context) this.items).getResources(), bitmap);
        photoViewHolder.image.setBackground(drawable);
        photoViewHolder.image.setTag(position);
        // Mode 3 here and mode 2 in the kind 1 binding let PositionClickListener tell the two
        // lists apart.
        photoViewHolder.image.setOnClickListener(new PositionClickListener(this, position, 3));
        photoViewHolder.actionButton.setOnClickListener(new ImageClickListener(1, this, photoViewHolder));
        File file = new File((String) FrameResources.imagePaths.get(position));
        if (file.exists()) {
            // For example, 1536 bytes gives 1.5, shown as "1.5 KB". Because "#" hides a zero
            // integer part, 512 bytes shows as ".5 KB".
            double sizeKb = (double) file.length() / 1024.0;
            photoViewHolder.infoText.setText(new DecimalFormat("#.0").format(sizeKb) + " KB");
        } else {
            photoViewHolder.infoText.setText("File not found");
        }
    }

    @Override
    public final int getItemCount() {
        // The tool and emoji kinds count their own list.
        switch (this.kind) {
            default: {
                return ((ArrayList) this.items).size();
            }
            case 1:
            case 2:
        }
        ArrayList imagePaths = FrameResources.imagePaths;
        // A null path list counts as empty rather than throwing.
        if (imagePaths == null) return 0;
        return imagePaths.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            default: {
                return super.getItemViewType(position);
            }
            case 1:
            case 2:
        }
        // Each position is its own view type for kinds 1 and 2; onCreateViewHolder ignores it and
        // picks the layout from kind.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This branch binds the tool bar for kind 3 and any kind other than 0, 1 and 2.
        switch (this.kind) {
            default: {
                ToolHolder toolHolder = (ToolHolder) holder;
                ToolItem toolItem = (ToolItem) ((ArrayList) this.items).get(position);
                toolHolder.label.setText(toolItem.title);
                toolHolder.icon.setImageResource(toolItem.iconResId);
                return;
            }
            case 0: {
                ((EmojiViewHolder) holder).emojiText.setText((CharSequence) ((ArrayList) this.items).get(position));
                return;
            }
            case 2: {
                bindPhoto(holder, position);
                return;
            }
            // Kind 1 breaks out and binds below.
            case 1:
                break;
        }
        // Kind 1 binding; the tag and both listeners carry the position.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile((String) FrameResources.imagePaths.get(position), options);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Kind 1 needs items to be an AlbumActivity; kind 2 accepts any Context.
        BitmapDrawable drawable = new BitmapDrawable(((AlbumActivity) this.items).getResources(), bitmap);
        itemViewHolder.image.setBackground(drawable);
        itemViewHolder.image.setTag(position);
        itemViewHolder.image.setOnClickListener(new PositionClickListener(this, position, 2));
        // Mode 0 here and mode 1 in bindPhoto. This listener gets the holder rather than the
        // position.
        itemViewHolder.actionButton.setOnClickListener(new ImageClickListener(0, this, holder));
        File file = new File((String) FrameResources.imagePaths.get(position));
        if (file.exists()) {
            double sizeKb = (double) file.length() / 1024.0;
            String size = new DecimalFormat("#.0").format(sizeKb) + " KB";
            itemViewHolder.infoText.setText(size);
            return;
        }
        itemViewHolder.infoText.setText("File not found");
    }

    /**
     * viewType is not used. The layout depends only on kind, and kinds 1 and 2 look up the same
     * view ids in different layouts.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            default: {
                // The tool layout serves kind 3 and any other kind not listed.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false);
                return new ToolHolder(this, view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_portrait, parent, false);
                PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
                photoViewHolder.image = (ImageView) view.findViewById(R.id.album_image);
                photoViewHolder.actionButton = (ImageView) view.findViewById(R.id.album_action);
                photoViewHolder.infoText = (TextView) view.findViewById(R.id.album_size_text);
                return photoViewHolder;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_image, parent, false);
                ItemViewHolder itemViewHolder = new ItemViewHolder(view);
                itemViewHolder.image = (ImageView) view.findViewById(R.id.album_image);
                itemViewHolder.actionButton = (ImageView) view.findViewById(R.id.album_action);
                itemViewHolder.infoText = (TextView) view.findViewById(R.id.album_size_text);
                return itemViewHolder;
            }
            // Kind 0 leaves the switch and inflates the emoji cell below.
            case 0:
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
        // The holder keeps this adapter so its click listener can reach it.
        return new EmojiViewHolder(this, view);
    }
}
