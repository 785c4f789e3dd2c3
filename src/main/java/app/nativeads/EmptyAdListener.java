/*
 * AdListener with no overrides, so every ad event keeps the base class's empty behaviour.
 */
package app.nativeads;

import com.google.android.gms.ads.AdListener;

public final class EmptyAdListener extends AdListener {
}
