package app.frames;

import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragments.ShowAlbumImageFragment;
import app.fragments.ShowAlbumVariantFragment;

import com.lanvatix.kids.photo.frames.cartoon.AlbumActivity;
import com.lanvatix.kids.photo.frames.cartoon.R;

/**
 * Opens an album fragment inside fragment_container. Mode 0 adds ShowAlbumImageFragment and any
 * other mode adds ShowAlbumVariantFragment. Both start at the given position.
 */
public final class AlbumFragmentLauncher {
    public final int mode;
    public final AlbumActivity activity;

    public AlbumFragmentLauncher(AlbumActivity albumActivity, int i) {
        this.mode = i;
        this.activity = albumActivity;
    }

    public final void loadFragment(int i) {
        switch (this.mode) {
            case 0:
                AlbumActivity albumActivity = this.activity;
                ((RelativeLayout) albumActivity.findViewById(R.id.fragment_container)).setVisibility(0);
                FragmentManager supportFragmentManager = albumActivity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                ShowAlbumImageFragment showAlbumImageFragment = new ShowAlbumImageFragment();
                showAlbumImageFragment.position = i;
                backStackRecord.add(R.id.fragment_container, showAlbumImageFragment, null);
                // The transaction joins the back stack as "AlbumFragment", so Back removes the
                // fragment. A transaction that forbids this throws instead of committing.
                // commit() is the plain commit and does not allow state loss.
                if (backStackRecord.isAddToBackStackAllowed()) {
                    backStackRecord.addToBackStack("AlbumFragment");
                    backStackRecord.commit();
                    return;
                }
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            default:
                AlbumActivity albumActivity2 = this.activity;
                ((RelativeLayout) albumActivity2.findViewById(R.id.fragment_container)).setVisibility(0);
                FragmentManager supportFragmentManager2 = albumActivity2.getSupportFragmentManager();
                supportFragmentManager2.getClass();
                FragmentTransaction backStackRecord2 = supportFragmentManager2.beginTransaction();
                ShowAlbumVariantFragment showAlbumVariantFragment = new ShowAlbumVariantFragment();
                showAlbumVariantFragment.position = i;
                backStackRecord2.add(R.id.fragment_container, showAlbumVariantFragment, null);
                if (backStackRecord2.isAddToBackStackAllowed()) {
                    backStackRecord2.addToBackStack("AlbumFragment");
                    backStackRecord2.commit();
                    return;
                }
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }
}
