// Stand-in for the UMP consent SDK (not served here), under the code's name: zza(context).zzb() gives the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zzc {
    private static zzc instance;
    private final zzl consentInformation = new zzl();

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public zzl zzb() {
        return consentInformation;
    }
}
