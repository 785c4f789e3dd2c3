/*
 * Shows a bottom sheet holding a native ad, loading it only when the device reports a usable
 * network. onCreateView inflates the layout and keeps rootView, the shimmer and the container,
 * then either starts an AdLoader whose unit id comes from remote config or posts a
 * MultiTaskRunnable of kind 3 after one second. NativeAdBottomSheetListener and
 * SwitchingAdListener then set adTemplate and toggle the views, so rootView must exist before they
 * run. The close button finishes the host activity along with the activities below it that share
 * its affinity.
 */
package app.nativeads;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.frames.MultiTaskRunnable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;
import com.lanvatix.kids.photo.frames.cartoon.Main_Start;
import com.lanvatix.kids.photo.frames.cartoon.R;

/**
 * Bottom sheet that shows a native ad with a close button. The host activity must implement
 * BackPressHandler and must be a Main_Start.
 */
public class NativeBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Assigned by the ad callbacks from rootView, not in onCreateView.
     */
    public TemplateView adTemplate;
    public RelativeLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Set in onAttach; onClick also casts it to Main_Start.
     */
    public BackPressHandler backPressHandler;
    /**
     * Kept so ad callbacks that run after onCreateView can find views in the inflated layout.
     */
    public View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host fails here with a RuntimeException, so later code can rely on
        // backPressHandler being set.
        if (context instanceof BackPressHandler) {
            backPressHandler = (BackPressHandler) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement BackPressHandler");
        }
    }

    /**
     * Any click that reaches this listener ends the host activity and those below it with the same
     * affinity.
     */
    @Override
    public void onClick(View v) {
        ((Main_Start) backPressHandler).finishAffinity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_nativeview, container, false);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        adContainer = rootView.findViewById(R.id.adlayout);
        // Assumes the fragment is attached, since getActivity is used without a null check.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {

            // Before API 23 only an active, connected Wi-Fi or mobile network counts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                isConnected = activeNetwork != null &&
                        activeNetwork.isConnected() && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                        activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);

            } else {
                // From API 23 any network with one of the five listed transports counts; other
                // capabilities are not checked.
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) {
                    isConnected = false;
                } else {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if (capabilities == null) {
                        isConnected = false;
                    } else {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                            isConnected = true;
                        }
                    }
                }
            }

            if (isConnected) {
                // The ad unit id is read from remote config under the key NativeBottomSheet.
                new AdLoader.Builder(getActivity(), RemoteConfig.instance.getString("NativeBottomSheet"))
                        .forNativeAd(new NativeAdBottomSheetListener(this))
                        .withAdListener(new SwitchingAdListener(this, this.adContainer, this.shimmerLayout))
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            } else {
                // With no usable network, the kind 3 task runs after 1000 ms instead of an ad
                // load.
                new Handler().postDelayed(new MultiTaskRunnable(this, 3), 1000);
            }
        } else {
            // Without a ConnectivityManager the same delayed task is posted.
            new Handler().postDelayed(new MultiTaskRunnable(this, 3), 1000);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wired here because the view exists only after onCreateView returned it.
        final View btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);
    }

}
