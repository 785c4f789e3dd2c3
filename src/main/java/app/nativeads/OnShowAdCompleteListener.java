package app.nativeads;

/**
 * Told when an app-open ad's turn is over: the ad was closed, could not show, or there was none.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
