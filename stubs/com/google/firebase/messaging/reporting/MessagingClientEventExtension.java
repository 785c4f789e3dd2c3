// Compile stand-in for a library internal that only unreachable code reaches (firebase-messaging).
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {
    public byte[] toByteArray() {
        return null;
    }
}
