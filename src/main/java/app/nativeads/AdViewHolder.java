/*
 * Row holder for ad positions in NativeAdAdapter; adLoaded records that a load finished, so later
 * binds skip reloading unless reloadEachTime is set.
 */
package app.nativeads;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.TemplateView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public TemplateView adTemplate;
    public LinearLayout adContainer;
    public boolean adLoaded;
    public ShimmerFrameLayout shimmerLayout;
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
