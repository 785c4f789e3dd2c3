package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.ShowAlbumImageFragment;
import app.fragments.ShowAlbumVariantFragment;
import app.frames.AlbumFragmentLauncher;
import app.frames.PhotoAdapter;

import com.lanvatix.kids.photo.frames.cartoon.FullScreenPortrait;
import com.lanvatix.kids.photo.frames.cartoon.FullScreen_Preview;

/**
 * Image taps of the album screens, chosen by kind. 0 and 1 are the action button of an album grid
 * item (owner = the PhotoAdapter, extra = its holder): it opens that picture. 2 opens
 * FullScreen_Preview and 3 FullScreenPortrait for the photo shown by the album fragment (owner),
 * with "key" = "album" and no "image_path".
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ImageClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1: {
                // The adapter's only action is its source, the tab's AlbumFragmentLauncher: the
                // button opens the picture at the holder's current position, as a tap on it does.
                PhotoAdapter adapter = (PhotoAdapter) this.owner;
                ((AlbumFragmentLauncher) adapter.source).loadFragment(((RecyclerView.ViewHolder) this.extra).getAdapterPosition());
                return;
            }
            case 2: {
                ShowAlbumImageFragment fragment = (ShowAlbumImageFragment) this.owner;
                Intent intent = new Intent(fragment.requireActivity(), FullScreen_Preview.class);
                intent.putExtra("key", "album");
                fragment.startActivity(intent);
                return;
            }
            default: {
                ShowAlbumVariantFragment fragment = (ShowAlbumVariantFragment) this.owner;
                Intent intent = new Intent(fragment.requireActivity(), FullScreenPortrait.class);
                intent.putExtra("key", "album");
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
