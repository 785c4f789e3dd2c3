/*
 * Handles the album screen's buttons, with the mode given at construction picking the action. Mode
 * 0 shares a text with a store link, mode 1 goes back, and mode 2 selects a tab and has the
 * activity reload its images. Any other mode selects the other tab and scans the public Pictures
 * folder "Kids Photo Frames Portrait" for files with a supported extension. That scan fills the
 * static FrameResources.imagePaths, newest-listed last, and binds a two-column grid whose item
 * taps go to AlbumFragmentLauncher mode 1.
 */
package app.frames;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatix.kids.photo.frames.cartoon.AlbumActivity;
import com.lanvatix.kids.photo.frames.cartoon.R;

import media.SupportedExtensions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * One instance is made per button, and the fixed mode decides which branch of onClick runs on
 * every tap.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final int mode;
    public final AlbumActivity activity;

    public AlbumClickListener(AlbumActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The link is built from getPackageName(), so it always points at the installed
                // application id.
                intent.putExtra(Intent.EXTRA_TEXT, "Create and Decorate Kids Photos with Beautiful Kids Frames and Effects\nhttp://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                this.activity.startActivity(Intent.createChooser(intent, "Share App Via"));
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            case 2:
                // Mode 2 passes true to selectTab and the default branch passes false.
                AlbumActivity.selectTab(this.activity, true);
                // Both tabs share FrameResources.imagePaths, so the album list is scanned again.
                this.activity.loadImages();
                return;
            default:
                AlbumActivity albumActivity = this.activity;
                AlbumActivity.selectTab(albumActivity, false);
                // A fresh list is built on each scan, so earlier results are replaced rather than
                // appended to.
                ArrayList imagePaths = new ArrayList();
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Kids Photo Frames Portrait");
                if (folder.isDirectory()) {
                    File[] files = folder.listFiles();
                    // An existing but empty or unreadable (null listing) folder only shows a toast.
                    // A missing folder is created and also reported. In both cases the published
                    // list stays empty.
                    if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            String absolutePath = files[i].getAbsolutePath();
                            // The extension is the text after the last dot, lowercased. For
                            // example "/p/a.JPG" gives "jpg". With no dot, lastIndexOf returns -1
                            // and the whole path is tested instead.
                            if (SupportedExtensions.extensions.contains((absolutePath.substring(absolutePath.lastIndexOf(".") + 1, absolutePath.length())).toLowerCase(Locale.getDefault()))) {
                                imagePaths.add(absolutePath);
                            }
                        }
                    } else {
                        Toast.makeText(albumActivity, "Kids Photo Frames Portrait is empty. Please save some images  in it !", Toast.LENGTH_LONG).show();
                    }
                } else {
                    folder.mkdir();
                    Toast.makeText(albumActivity, "Kids Photo Frames Portrait directory is empty!", Toast.LENGTH_LONG).show();
                }
                // The list is published to the shared static before the adapter is created, and
                // the reverse below acts on this same published list.
                FrameResources.imagePaths = imagePaths;
                albumActivity.folderList = (RecyclerView) albumActivity.findViewById(R.id.folder_list_pcg);
                PhotoAdapter photoAdapter = new PhotoAdapter(2);
                photoAdapter.items = albumActivity;
                albumActivity.portraitAdapter = photoAdapter;
                // The reversal is in place, so [a, b, c] from listFiles becomes [c, b, a].
                // listFiles itself promises no order.
                Collections.reverse(FrameResources.imagePaths);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(albumActivity, 2);
                albumActivity.folderList.setLayoutManager(gridLayoutManager);
                albumActivity.folderList.setAdapter(albumActivity.portraitAdapter);
                // Mode 1 is the launcher's default branch, so a tapped grid item opens
                // ShowAlbumVariantFragment at its position.
                albumActivity.portraitAdapter.source = new AlbumFragmentLauncher(albumActivity, 1);
                return;
        }
    }
}
