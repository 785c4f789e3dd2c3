// Compile stand-in for a library internal that only unreachable code reaches (firebase-config).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
