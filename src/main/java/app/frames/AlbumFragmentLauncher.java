/*
 * Shows one album item full size over the current screen. It makes the fragment container visible,
 * creates a fragment carrying the tapped position, adds it to the container and commits it on the
 * back stack as "AlbumFragment". Mode 0 uses ShowAlbumImageFragment, and any other mode uses
 * ShowAlbumVariantFragment.
 */
package app.frames;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.fragments.ShowAlbumImageFragment;
import app.fragments.ShowAlbumVariantFragment;

import com.lanvatix.kids.photo.frames.cartoon.AlbumActivity;
import com.lanvatix.kids.photo.frames.cartoon.R;

public final class AlbumFragmentLauncher {
    public final int mode;
    public final AlbumActivity activity;

    public AlbumFragmentLauncher(AlbumActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The position is stored on the fragment before the transaction. Because add is used rather
     * than replace, whatever is already in the container stays underneath. commit only schedules
     * the change, so the fragment appears after this method returns.
     */
    public final void loadFragment(int position) {
        switch (this.mode) {
            case 0:
                activity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                FragmentTransaction imageTransaction = activity.getSupportFragmentManager().beginTransaction();
                ShowAlbumImageFragment showAlbumImageFragment = new ShowAlbumImageFragment();
                showAlbumImageFragment.position = position;
                imageTransaction.add(R.id.fragment_container, showAlbumImageFragment, null);
                // The transaction joins the back stack as "AlbumFragment", so Back removes the
                // fragment. A transaction that forbids this throws instead of committing.
                // commit() is the plain commit and does not allow state loss.
                if (imageTransaction.isAddToBackStackAllowed()) {
                    imageTransaction.addToBackStack("AlbumFragment");
                    imageTransaction.commit();
                    return;
                }
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            default:
                activity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                FragmentTransaction variantTransaction = activity.getSupportFragmentManager().beginTransaction();
                ShowAlbumVariantFragment showAlbumVariantFragment = new ShowAlbumVariantFragment();
                showAlbumVariantFragment.position = position;
                variantTransaction.add(R.id.fragment_container, showAlbumVariantFragment, null);
                // These are the same steps as mode 0, only with the variant fragment.
                if (variantTransaction.isAddToBackStackAllowed()) {
                    variantTransaction.addToBackStack("AlbumFragment");
                    variantTransaction.commit();
                    return;
                }
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }
}
