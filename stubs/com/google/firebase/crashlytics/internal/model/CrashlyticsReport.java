// Compile stand-in for a library internal that only unreachable code reaches (firebase-crashlytics).
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
}
