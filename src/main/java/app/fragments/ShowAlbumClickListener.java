/*
 * Carries out the button taps of ShowAlbumImageFragment, chosen by the action id it was built
 * with. 0 shares through the system chooser, 1 and 2 go through shareToApp to a Facebook or
 * WhatsApp package, 3 sets the wallpaper, and any other id returns to AlbumActivity. The image
 * comes from the fragment's static imageFile and shareBitmap, so onCreateView must have set them
 * before any tap.
 */
package app.fragments;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lanvatix.kids.photo.frames.cartoon.AlbumActivity;

import java.io.File;
import java.io.IOException;

public final class ShowAlbumClickListener implements View.OnClickListener {
    /**
     * The fragment assigns ids 0 to 4; 4, like any value above 3, takes the default branch.
     */
    public final int actionId;
    public final ShowAlbumImageFragment fragment;

    public ShowAlbumClickListener(ShowAlbumImageFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // imageFile must be non-null here, and it stays null until some onCreateView has
                // met a valid position.
                String imagePath = ShowAlbumImageFragment.imageFile.getAbsolutePath();

                File imageFile = new File(imagePath);

                // Check if the file exists
                if (!imageFile.exists()) {
                    android.util.Log.e("ShareImage", "File does not exist: " + imageFile.getAbsolutePath());
                    return;
                }

                // Use FileProvider to get a secure URI
                Uri imageUri = FileProvider.getUriForFile(
                        fragment.requireActivity(),
                        fragment.requireContext().getPackageName() + ".provider",
                        imageFile
                );

                // Share the image
                String message = "Kids Photo Frames \n http://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName();
                // The provider authority is the package name plus ".provider", and the text extra
                // pairs the image with a store link built from the same package name.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivity(Intent.createChooser(shareIntent, "Share image..."));
                // Share button clicked
                break;

            case 1:
                // Both packages are probed first; the full app wins when both exist, and the
                // string given to shareToApp selects the package there.
                boolean facebookInstalled = ShowAlbumImageFragment.isAppInstalled(view.getContext(), "com.facebook.katana");
                boolean facebookLiteInstalled = ShowAlbumImageFragment.isAppInstalled(view.getContext(), "com.facebook.lite");

                if (facebookInstalled) {
                    ShowAlbumImageFragment.shareToApp(fragment, "facebook");
                } else if (facebookLiteInstalled) {
                    ShowAlbumImageFragment.shareToApp(fragment, "facebook_lite");
                } else {
                    Toast.makeText(fragment.getActivity(), "Facebook Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                // Same order as the Facebook branch: the standard app before the business one,
                // otherwise a short toast.
                boolean whatsappInstalled = ShowAlbumImageFragment.isAppInstalled(view.getContext(), "com.whatsapp");
                boolean whatsappBusinessInstalled = ShowAlbumImageFragment.isAppInstalled(view.getContext(), "com.whatsapp.w4b");

                if (whatsappInstalled) {
                    ShowAlbumImageFragment.shareToApp(fragment, "whatsapp");
                } else if (whatsappBusinessInstalled) {
                    ShowAlbumImageFragment.shareToApp(fragment, "whatsapp_business");
                } else {
                    Toast.makeText(view.getContext(), "Whatsapp Not Installed", Toast.LENGTH_SHORT).show();
                }
                // WhatsApp button clicked
                break;

            case 3:
                // Set wallpaper using the screen size
                DisplayMetrics metrics = new DisplayMetrics();
                // A 1080 by 2340 pixel display, for example, gives width 1080 and height 2340,
                // which are passed on as the desired wallpaper size.
                fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(fragment.getContext());

                try {
                    // Set wallpaper with bitmap
                    wallpaperManager.setBitmap(ShowAlbumImageFragment.shareBitmap);
                    // The size hint and the success toast run only if setBitmap returns; an
                    // IOException is just printed and no toast appears.
                    wallpaperManager.suggestDesiredDimensions(width, height);
                    Toast.makeText(fragment.getContext(), "Wallpaper Set Successfully", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                // This is also the album button's path: it opens AlbumActivity and finishes the
                // host activity, like BackKeyListener but without the fade.
                FragmentActivity activity = fragment.requireActivity();
                fragment.startActivity(new Intent(activity, AlbumActivity.class));
                fragment.requireActivity().finish();
                break;
        }
    }
}
