/*
 * Shows the user's saved frame photos in an albums tab next to a portrait tab. onCreate binds the
 * views, shows a native ad only when remote config returns an id, and fills the album grid through
 * loadImages. loadImages scans the shared Pictures folder and stores the matching paths in the
 * static FrameResources.imagePaths before binding a one-column grid. Click listeners and the
 * permission result route back into these same methods, and the back key pops open fragments
 * before it leaves the activity.
 */
package com.lanvatix.kids.photo.frames.cartoon;

import app.frames.AlbumFragmentLauncher;
import app.frames.FrameResources;
import app.frames.AlbumClickListener;
import app.frames.PhotoAdapter;

import androidx.core.content.ContextCompat;

import app.nativeads.AdManager;
import app.nativeads.BaseActivity;
import app.nativeads.RemoteConfig;

import app.callbacks.FragmentCallbacks;

import media.SupportedExtensions;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class AlbumActivity extends BaseActivity implements FragmentCallbacks {

    /**
     * A new adapter is created on every loadImages call, so any earlier instance is replaced
     * rather than refreshed.
     */
    public PhotoAdapter albumAdapter;

    public PhotoAdapter portraitAdapter;

    public RecyclerView folderList;

    public RecyclerView portraitList;

    public ImageView shareAppButton;

    /**
     * The two tab headers, their labels and the two scroll containers are assigned in onCreate;
     * selectTab reads all six, so it must not run before onCreate has finished.
     */
    public LinearLayout albumTab;

    public LinearLayout portraitTab;

    public NestedScrollView lyAlbums;

    public NestedScrollView lyPortrait;

    public TextView albumTabText;

    public TextView portraitTabText;

    /* Shows the albums tab when showAlbums is true, the portrait tab otherwise. */
    public static void selectTab(AlbumActivity albumActivity, boolean showAlbums) {
        // Exactly one tab is shown and highlighted.
        if (showAlbums) {
            albumActivity.lyAlbums.setVisibility(View.VISIBLE);
            albumActivity.lyPortrait.setVisibility(View.GONE);
            albumActivity.albumTab.setBackgroundResource(R.drawable.blue_filled_rounded);
            albumActivity.albumTabText.setTextColor(Color.WHITE);
            albumActivity.portraitTab.setBackgroundResource(R.drawable.blue_bordered_rounded);
            albumActivity.portraitTabText.setTextColor(ContextCompat.getColor(albumActivity.getApplicationContext(), R.color.blue));
        } else {
            albumActivity.lyPortrait.setVisibility(View.VISIBLE);
            albumActivity.lyAlbums.setVisibility(View.GONE);
            albumActivity.portraitTab.setBackgroundResource(R.drawable.blue_filled_rounded);
            albumActivity.portraitTabText.setTextColor(Color.WHITE);
            albumActivity.albumTab.setBackgroundResource(R.drawable.blue_bordered_rounded);
            albumActivity.albumTabText.setTextColor(ContextCompat.getColor(albumActivity.getApplicationContext(), R.color.blue));
        }
    }

    @Override
    public final void onBackPressed() {
        int backStack = getSupportFragmentManager().getBackStackEntryCount();
        // An empty back stack means no photo is open, so the activity closes normally.
        if (backStack >= 1) {
            // pop the top fragment instead of leaving the activity
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // hide the status bar for this window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_album);
        this.shareAppButton = (ImageView) findViewById(R.id.iv_share_app);
        this.albumTab = (LinearLayout) findViewById(R.id.tab_albums);
        this.portraitTab = (LinearLayout) findViewById(R.id.tab_portrait);
        this.lyAlbums = (NestedScrollView) findViewById(R.id.scroll_albums);
        this.lyPortrait = (NestedScrollView) findViewById(R.id.scroll_portrait);
        this.albumTabText = (TextView) findViewById(R.id.tab_albums_text);
        this.portraitTabText = (TextView) findViewById(R.id.tab_portrait_text);
        // TextUtils.isEmpty treats both null and "" as no id, so in either case the ad area is
        // hidden and no load starts.
        String nativeId = RemoteConfig.instance.getString("NativeMainListing");
        TemplateView templateView = (TemplateView) findViewById(R.id.nativead_template);
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adlayout);
        if (TextUtils.isEmpty(nativeId)) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            AdManager.loadNativeAd(this, nativeId, templateView, shimmerLayout, adLayout);
        }
        // The second argument picks the action for each view: 0 for share, 1 for back, 2 for the
        // albums tab and 3 for the portrait tab.
        this.shareAppButton.setOnClickListener(new AlbumClickListener(this, 0));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new AlbumClickListener(this, 1));
        // The grid is filled before the tab listeners are attached, so the albums list already
        // exists when a tab is first clicked.
        loadImages();
        this.albumTab.setOnClickListener(new AlbumClickListener(this, 2));
        this.portraitTab.setOnClickListener(new AlbumClickListener(this, 3));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; any other result reaches only the superclass.
        if (requestCode == 1) {
            // An empty grantResults means the request was cancelled; it is treated like a denial
            // and closes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, "SDCard access is required by Photo Editor To show Album, please grant the permission in settings.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Lists supported images from Pictures/Kids Photo Frames into FrameResources.imagePaths and
     * binds them to the album grid. List and adapter are rebuilt on every call, e.g. again after
     * permission is granted.
     */
    public final void loadImages() {
        ArrayList<String> paths = new ArrayList<>();
        // Uses the public Pictures directory, not app-private storage, so the images are the same
        // ones other apps see in that folder.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Kids Photo Frames");
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            // listFiles returns null when the folder cannot be read; the null case and the
            // zero-entry case both show the toast and leave the list empty.
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    String path = files[i].getAbsolutePath();
                    // Takes the text after the last dot, for example "img_01.JPG" gives "JPG",
                    // which is lowercased to "jpg" before the lookup. A name with no dot gives
                    // lastIndexOf of -1, so the whole path is compared and does not match.
                    String extension = path.substring(path.lastIndexOf(".") + 1, path.length());
                    if (SupportedExtensions.extensions.contains(extension.toLowerCase(Locale.getDefault()))) {
                        paths.add(path);
                    }
                }
            } else {
                Toast.makeText(this, "Kids Photo Frames is empty. Please save some images  in it !", Toast.LENGTH_LONG).show();
            }
        } else {
            // Creates the folder for later saves; the code then carries on and binds an empty
            // grid.
            folder.mkdir();
            Toast.makeText(this, "Kids Photo Frames directory is empty!", Toast.LENGTH_LONG).show();
        }
        // The reverse below reorders this same shared list, so readers of
        // FrameResources.imagePaths see the reversed order.
        FrameResources.imagePaths = paths;
        this.folderList = (RecyclerView) findViewById(R.id.folder_list);
        PhotoAdapter adapter = new PhotoAdapter(1);
        adapter.items = this;
        this.albumAdapter = adapter;
        RelativeLayout emptyFolderView = (RelativeLayout) findViewById(R.id.emptyFolderText);
        // newest images first
        Collections.reverse(FrameResources.imagePaths);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.folderList.setLayoutManager(gridLayoutManager);
        this.folderList.setAdapter(this.albumAdapter);
        // The launcher is attached after setAdapter; mode 0 ties item clicks to this activity.
        this.albumAdapter.source = new AlbumFragmentLauncher(this, 0);
    }
}
