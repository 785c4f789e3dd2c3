package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.ShowAlbumImageFragment;
import app.fragments.ShowAlbumVariantFragment;
import app.frames.FrameResources;
import app.frames.PhotoAdapter;

import com.lanvatix.kids.photo.frames.cartoon.FullScreenPortrait;
import com.lanvatix.kids.photo.frames.cartoon.FullScreen_Preview;

import java.io.File;

/**
 * Image taps of the album screens, chosen by kind. 0 and 1 are the action button of an album grid
 * item (owner = the PhotoAdapter, extra = its holder): after a confirmation the picture is deleted
 * and removed from FrameResources.imagePaths. 2 opens FullScreen_Preview and 3 FullScreenPortrait
 * for the photo shown by the album fragment (owner), with "key" = "album" and no "image_path".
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
                PhotoAdapter adapter = (PhotoAdapter) this.owner;
                int position = ((RecyclerView.ViewHolder) this.extra).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Context context = (Context) adapter.items;
                String path = (String) FrameResources.imagePaths.get(position);
                new AlertDialog.Builder(context)
                        .setTitle("Delete Image")
                        .setMessage("Are you sure you want to delete this image?")
                        .setPositiveButton("Delete", (dialog, which) -> {
                            File file = new File(path);
                            if (file.delete()) {
                                FrameResources.imagePaths.remove(path);
                                MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
                                adapter.notifyDataSetChanged();
                                Toast.makeText(context, "Image Deleted", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Failed to delete image", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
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
