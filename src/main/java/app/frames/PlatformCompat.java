package app.frames;

import android.app.job.JobInfo;
import android.content.Context;
import android.media.ExifInterface;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.PointerIcon;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static wrappers around single platform constructors and calls.
 */
public abstract class PlatformCompat {
    public static void noOp() {
    }

    // 1002 is PointerIcon.TYPE_HAND
    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }

    /**
     * The arguments are the blocks to encrypt and then the blocks to skip, per pattern repeat.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        // A 0/0 pattern means no encrypt/skip pattern is applied.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * The InputStream constructor of android.media.ExifInterface needs API 24 or later.
     */
    public static ExifInterface readExif(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    /**
     * The flag is 0 or TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS.
     */
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    /**
     * Both content trigger delays are in milliseconds.
     */
    public static void setContentUpdateDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentUpdateDelay(j);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentMaxDelay(j);
    }

    public static void emptyCall() {
    }

}
