/*
 * Gathers static one-line wrappers around framework constructors and setters: a hand-shaped system
 * pointer icon, MediaCodec encryption patterns, an ExifInterface read from a stream, and JobInfo
 * content-URI triggers with their delays. Each method only forwards its arguments, while noOp and
 * emptyCall do nothing. The class is abstract and has only static members, so callers use it
 * without an instance.
 */
package app.frames;

import android.app.job.JobInfo;
import android.content.Context;
import android.media.ExifInterface;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.PointerIcon;

import java.io.IOException;
import java.io.InputStream;

public abstract class PlatformCompat {
    public static void noOp() {
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Any IOException the ExifInterface constructor raises while reading the stream goes straight
     * to the caller, and the stream is not closed here.
     */
    public static ExifInterface readExif(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri trigger) {
        builder.addTriggerContentUri(trigger);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentUpdateDelay(delayMillis);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentMaxDelay(delayMillis);
    }

    public static void emptyCall() {
    }

}
