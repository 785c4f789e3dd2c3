package V2;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The consent information of this process, and whether ads were initialised after it.
 */
public final class ConsentState {
    public static ConsentInformation consentInformation;
    public static final AtomicBoolean adsInitialized = new AtomicBoolean(false);
}
