// Stand-in for Google Mobile Ads (not served here): the status passed to the initialization callback.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
