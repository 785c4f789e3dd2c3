/*
 * Plain settings holder that NativeAdAdapter reads for the wrapped adapter, ad unit, row layouts
 * and ad spacing.
 */
package app.nativeads;

import androidx.recyclerview.widget.RecyclerView;

public final class AdAdapterConfig {
    public RecyclerView.Adapter wrappedAdapter;
    public String adUnitId;
    public boolean reloadEachTime;
    public int adSize;
    public int itemLayoutId;
    public int adContainerId;
    public int adInterval;
}
