/*
 * Joins many single-method callbacks into one class, so a single instance can be registered for
 * window insets, consent failures, Task continuations, a mapping function or a message result. The
 * mode is set once, and each method reads it only to choose among its own delegates. onError and
 * onConsentInfoUpdateFailure ignore the mode entirely.
 */
package app.frames;

import android.util.Log;
import android.view.View;

import consent.ConsentCallback;
import consent.ConsentFormListener;

import messaging.MessageResultHandler;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * One class implementing many single-method callbacks. Each instance's mode picks the delegate
 * inside whichever method is called: 14 in then(Task), 13 in apply, 17 and 18
 * in then(Object), 0 to 3 in onApplyWindowInsets. A mode a method does not list falls to that method's
 * default branch, so it runs another delegate rather than failing.
 */
public final class MultiCallback implements OnApplyWindowInsetsListener, ConsentCallback, ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentFormListener, Continuation, SuccessContinuation, MessageResultHandler {
    /**
     * This value is chosen by whoever registers the instance and never changes afterwards.
     */
    public final int mode;

    public MultiCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onError(Exception exc) {
        // Nothing to do on failure.
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Mode 14 calls FcmBroadcastProcessor.d with the task, and every other mode calls
        // FcmBroadcastProcessor.c. The result is returned unchanged.
        switch (this.mode) {
            case 14:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    @Override
    public final Object apply(Object input) {
        // Mode 13 expects a CrashlyticsReport. Every other mode casts to
        // MessagingClientEventExtension and serializes it to bytes. An input of the wrong type
        // throws ClassCastException.
        switch (this.mode) {
            case 13:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) input);
            default:
                return ((MessagingClientEventExtension) input).toByteArray();
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        // Mode 17 casts the result to ConfigContainer. Mode 18 and every other mode cast it to
        // FetchResponse, but they call different FirebaseRemoteConfig methods.
        switch (this.mode) {
            case 17:
                return FirebaseRemoteConfig.c((ConfigContainer) result);
            case 18:
                return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) result);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) result);
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Logs at warning level under the tag "CheckGDPR" as "code: message", for example "2: some
        // text". This runs whatever the mode is.
        Log.w("CheckGDPR", formError.getErrorCode() + ": " + formError.getMessage());
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // All five branches do the same padding, so the mode changes nothing in this method.
        switch (this.mode) {
            case 0:
                // Every case pads the view by the system window insets, so content clears the
                // area those insets cover.
                Insets cameraInsets = windowInsets.getSystemWindowInsets();
                view.setPadding(cameraInsets.left, cameraInsets.top, cameraInsets.right, cameraInsets.bottom);
                break;
            case 1:
                Insets previewInsets = windowInsets.getSystemWindowInsets();
                view.setPadding(previewInsets.left, previewInsets.top, previewInsets.right, previewInsets.bottom);
                break;
            case 2:
                Insets editorInsets = windowInsets.getSystemWindowInsets();
                view.setPadding(editorInsets.left, editorInsets.top, editorInsets.right, editorInsets.bottom);
                break;
            case 3:
                Insets settingsInsets = windowInsets.getSystemWindowInsets();
                view.setPadding(settingsInsets.left, settingsInsets.top, settingsInsets.right, settingsInsets.bottom);
                break;
            default:
                Insets shareInsets = windowInsets.getSystemWindowInsets();
                view.setPadding(shareInsets.left, shareInsets.top, shareInsets.right, shareInsets.bottom);
                break;
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
