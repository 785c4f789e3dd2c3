package app.frames;

import android.widget.RelativeLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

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
                BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                ShowAlbumImageFragment showAlbumImageFragment = new ShowAlbumImageFragment();
                showAlbumImageFragment.position = i;
                backStackRecord.doAddOp(R.id.fragment_container, showAlbumImageFragment, null, 2);
                // The transaction joins the back stack as "AlbumFragment", so Back removes the
                // fragment. A transaction that forbids this throws instead of committing.
                // commitInternal(false) is the plain commit and does not allow state loss.
                if (backStackRecord.mAllowAddToBackStack) {
                    backStackRecord.mAddToBackStack = true;
                    backStackRecord.mName = "AlbumFragment";
                    backStackRecord.commitInternal(false);
                    return;
                }
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            default:
                AlbumActivity albumActivity2 = this.activity;
                ((RelativeLayout) albumActivity2.findViewById(R.id.fragment_container)).setVisibility(0);
                FragmentManager supportFragmentManager2 = albumActivity2.getSupportFragmentManager();
                supportFragmentManager2.getClass();
                BackStackRecord backStackRecord2 = new BackStackRecord(supportFragmentManager2);
                ShowAlbumVariantFragment showAlbumVariantFragment = new ShowAlbumVariantFragment();
                showAlbumVariantFragment.position = i;
                backStackRecord2.doAddOp(R.id.fragment_container, showAlbumVariantFragment, null, 2);
                if (backStackRecord2.mAllowAddToBackStack) {
                    backStackRecord2.mAddToBackStack = true;
                    backStackRecord2.mName = "AlbumFragment";
                    backStackRecord2.commitInternal(false);
                    return;
                }
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }
}
