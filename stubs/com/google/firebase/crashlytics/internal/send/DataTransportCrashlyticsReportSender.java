// Compile stand-in for a library internal that only unreachable code reaches (firebase-crashlytics).
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class DataTransportCrashlyticsReportSender {
    public static byte[] a(CrashlyticsReport report) {
        return null;
    }
}
