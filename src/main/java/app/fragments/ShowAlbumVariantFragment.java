/*
 * Shows one album image in the fragment_show_album_3 layout with share, Facebook, WhatsApp,
 * wallpaper and album buttons, plus a native ad slot. onCreateView resolves the image from
 * FrameResources.imagePaths by position into static Uri, File and Bitmap fields, which
 * ShowAlbumVariantClickListener and shareToApp read. It also attaches BackKeyListener variant 1.
 * Its statics are separate from ShowAlbumImageFragment's, so each screen keeps its own last image.
 */
package app.fragments;

import app.callbacks.FragmentCallbacks;
import app.frames.FrameResources;
import app.listeners.ImageClickListener;
import app.nativeads.BaseActivity;
import app.nativeads.RemoteConfig;
import app.nativeads.SwitchingAdListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.lanvatix.kids.photo.frames.cartoon.R;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;

import java.io.File;

public class ShowAlbumVariantFragment extends Fragment implements View.OnClickListener {
    public BitmapDrawable bitmapDrawable;
    public ImageView albumButton;
    public ImageView backgroundView;
    public ImageView facebookButton;
    /**
     * Selects the imagePaths entry and is read only while the view is created.
     */
    public int position;
    public ImageView shareButton;
    public ImageView wallpaperButton;
    public ImageView whatsappButton;
    /**
     * Shared by every instance of this class; a valid position replaces the Uri and File, and an
     * invalid one keeps the previous image.
     */
    public static Uri imageUri;
    public static Bitmap shareBitmap;
    public static File imageFile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without FragmentCallbacks fails immediately with a RuntimeException.
        if (!(context instanceof FragmentCallbacks)) {
            throw new RuntimeException(context.toString() + " must implement FragmentCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_album_3, container, false);
        this.shareButton = view.findViewById(R.id.shareBtn);
        this.facebookButton = view.findViewById(R.id.facebookBtn);
        this.whatsappButton = view.findViewById(R.id.whatsappBtn);
        this.wallpaperButton = view.findViewById(R.id.wallpaperBtn);
        this.backgroundView = view.findViewById(R.id.ll_10);
        this.albumButton = view.findViewById(R.id.albumBtn);

        // Check if the position is valid for the imagePaths list
        if (FrameResources.imagePaths != null && !FrameResources.imagePaths.isEmpty() && position >= 0 && position < FrameResources.imagePaths.size()) {
            imageUri = Uri.parse((String) FrameResources.imagePaths.get(position));
            imageFile = new File(imageUri.getPath());
        } else {
            // Logged under the tag ShowAlbumImageFragment; with an empty list and position 0 the
            // message is "Invalid position: 0, List size: 0".
            Log.e("ShowAlbumImageFragment", "Invalid position: " + position + ", List size: " + (FrameResources.imagePaths != null ? FrameResources.imagePaths.size() : "null"));
        }

        TemplateView nativeAdView = view.findViewById(R.id.topNativeAd);
        ShimmerFrameLayout shimmerLayout = view.findViewById(R.id.shimmer_view_container);
        RelativeLayout adLayout = view.findViewById(R.id.shimmer_layout);
        // Uses the NativeShare ad unit id, shared with the image screen.
        String nativeAdId = RemoteConfig.instance.getString("NativeShare");

        // With no network, no request is made and the ad area is hidden.
        if (BaseActivity.isNetworkAvailable(requireContext())) {

            AdLoader.Builder builder = new AdLoader.Builder(requireContext(), nativeAdId);
            builder.forNativeAd(new NativeAdVariantLoadedListener(nativeAdView));
            // SwitchingAdListener receives 2 for this screen, against 1 on the image screen, with
            // the same shimmer, container and ad views.
            builder.withAdListener(new SwitchingAdListener(shimmerLayout, adLayout, nativeAdView, 2));

            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            adLayout.setVisibility(View.GONE);
        }

        if (container != null) {
            // Decodes from the string form of the static Uri and stores the bitmap for the
            // wallpaper action. A null container skips this, and bitmapDrawable then stays null on
            // a new instance, so setBackground removes the background.
            this.bitmapDrawable = new BitmapDrawable(container.getResources(), String.valueOf(ShowAlbumVariantFragment.imageUri));
            // Get the bitmap from the BitmapDrawable
            shareBitmap = bitmapDrawable.getBitmap();
        }
        this.backgroundView.setBackground(this.bitmapDrawable);

        // Image taps go to ImageClickListener with 3 and the container.
        this.backgroundView.setOnClickListener(new ImageClickListener(3, this, container));

        this.shareButton.setOnClickListener(new ShowAlbumVariantClickListener(this, 0));

        this.facebookButton.setOnClickListener(new ShowAlbumVariantClickListener(this, 1));

        this.whatsappButton.setOnClickListener(new ShowAlbumVariantClickListener(this, 2));

        this.wallpaperButton.setOnClickListener(new ShowAlbumVariantClickListener(this, 3));

        // Back to the album
        this.albumButton.setOnClickListener(new ShowAlbumVariantClickListener(this, 4));

        // Focus in touch mode is what lets the root's key listener receive the Back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new BackKeyListener(this, 1));
        return view;
    }


    /**
     * Returns true when getPackageInfo finds the package; NameNotFoundException is turned into
     * false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            manager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds an ACTION_SEND intent with a FileProvider Uri for the static imageFile, pins it to a
     * package by targetApp and opens a chooser; an unmatched targetApp leaves it unpinned. Any
     * exception on the way is printed and reported with an "Image not shared" toast.
     */
    public static void shareToApp(ShowAlbumVariantFragment fragment, String targetApp) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setAction(Intent.ACTION_SEND);
            Uri imageUri = FileProvider.getUriForFile(
                    fragment.requireActivity(),
                    fragment.requireContext().getPackageName() + ".provider",
                    imageFile
            );

            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

            // Restrict the share to the chosen app's package
            switch (targetApp) {
                case "whatsapp":
                    shareIntent.setPackage("com.whatsapp");
                    break;
                case "whatsapp_business":
                    shareIntent.setPackage("com.whatsapp.w4b");
                    break;
                case "facebook":
                    shareIntent.setPackage("com.facebook.katana");
                    break;
                case "facebook_lite":
                    shareIntent.setPackage("com.facebook.lite");
                    break;
                default:
                    break;
            }

            // The read grant is added before launch so that the chosen app may open the content
            // Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(Intent.createChooser(shareIntent, "Share "));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Image not shared", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Satisfies View.OnClickListener only; clicks are handled by the per-button listeners.
     */
    @Override
    public void onClick(View v) {
    }
}
