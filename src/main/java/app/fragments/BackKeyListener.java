/*
 * Handles the hardware Back key on the two album image screens by opening AlbumActivity with a
 * fade and then finishing the current activity. The owner passes itself and a variant number. 0
 * requires a ShowAlbumImageFragment, and any other value requires a ShowAlbumVariantFragment. A
 * mismatched pair fails with ClassCastException on the first Back press.
 */
package app.fragments;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvatix.kids.photo.frames.cartoon.AlbumActivity;

public final class BackKeyListener implements View.OnKeyListener {
    /**
     * Set once in the constructor; ShowAlbumImageFragment passes 0 and ShowAlbumVariantFragment
     * passes 1.
     */
    public final int variant;
    public final Fragment fragment;

    public BackKeyListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (variant) {
            case 0:
                // Navigation runs only on ACTION_DOWN, so one press starts AlbumActivity once,
                // while the ACTION_UP that follows is still consumed below.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    ShowAlbumImageFragment showAlbumImageFragment = (ShowAlbumImageFragment) fragment;
                    showAlbumImageFragment.startActivity(new Intent(showAlbumImageFragment.getContext(), AlbumActivity.class));
                    // The fade override follows startActivity so that it applies to that launch,
                    // and finish then closes this screen.
                    showAlbumImageFragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    showAlbumImageFragment.getActivity().finish();
                }
                // Only Back, down and up, is consumed; other keys such as volume pass on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            default:
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    ShowAlbumVariantFragment showAlbumVariantFragment = (ShowAlbumVariantFragment) fragment;
                    showAlbumVariantFragment.startActivity(new Intent(showAlbumVariantFragment.getContext(), AlbumActivity.class));
                    showAlbumVariantFragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    showAlbumVariantFragment.getActivity().finish();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
        }
    }
}
