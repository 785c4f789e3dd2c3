/*
 * Wraps another RecyclerView adapter and interleaves native ad rows into it, marking them with
 * view type 900. Positions are remapped so the wrapped adapter only ever sees its own indices. Ad
 * rows get a holder built from the configured layouts, and binding one starts an AdMob load whose
 * result CompositeCallback kind 0 writes into that holder.
 */
package app.nativeads;

import app.frames.MultiTaskRunnable;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.lanvatix.kids.photo.frames.cartoon.R;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdAdapter extends AdapterWrapper {
    public final AdAdapterConfig config;

    // Every (adInterval + 1)-th position is an ad; other positions map back to the wrapped adapter.
    @Override
    public int getItemViewType(int position) {
        // E.g. adInterval 3: positions 3, 7 and 11 are ads, and position 5 maps to wrapped index 5
        // - 6/4 = 4.
        return (position + 1) % (config.adInterval + 1) == 0 ? 900 : this.wrapped.getItemViewType(position - ((position + 1) / (config.adInterval + 1)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 900) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;

            // Posted on every bind of an ad row, 3000 ms later, whether or not a load starts.
            new Handler().postDelayed(new MultiTaskRunnable(adViewHolder, 4), 3000);
            String adUnitId = config.adUnitId;
            // A holder that already finished a load is not reloaded on rebind unless
            // reloadEachTime is set.
            if (config.reloadEachTime || !adViewHolder.adLoaded) {
                new AdLoader.Builder(adViewHolder.adContainer.getContext(), adUnitId)
                        .forNativeAd(new CompositeCallback(0, this, adViewHolder))
                        .withAdListener(new EmptyAdListener())
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .build())
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            }
        } else {
            // Same offset as getItemViewType, so wrapped positions stay contiguous.
            this.wrapped.onBindViewHolder(holder, position - ((position + 1) / (config.adInterval + 1)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than 900 is created by the wrapped adapter.
        if (viewType != 900) {
            return this.wrapped.onCreateViewHolder(parent, viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates the configured row layout, then adds the ad layout inside its adContainerId
        // view.
        View itemView = inflater.inflate(config.itemLayoutId, parent, false);
        ((ViewGroup) itemView.findViewById(config.adContainerId)).addView(inflater.inflate(R.layout.fb_native_ad_layout, parent, false));
        AdViewHolder adViewHolder = new AdViewHolder(itemView);

        adViewHolder.adTemplate = itemView.findViewById(R.id.nativead_template);
        adViewHolder.shimmerLayout = itemView.findViewById(R.id.shimmer_view_container);
        // Starts false so the first bind of this holder always starts a load.
        adViewHolder.adLoaded = false;
        adViewHolder.adContainer = itemView.findViewById(R.id.adView);
        return adViewHolder;
    }

    @Override
    public int getItemCount() {
        int count = this.wrapped.getItemCount();
        // E.g. 10 wrapped items with adInterval 3 give 13 rows, with ads at 3, 7 and 11;
        // adInterval must not be zero since it divides here.
        return count + (count / config.adInterval);
    }

    public NativeAdAdapter(AdAdapterConfig config) {
        super(config.wrappedAdapter);
        this.config = config;
    }
}
