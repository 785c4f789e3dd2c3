package com.lanvatix.kids.photo.frames.cartoon;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Test setup both editors' tests share: a made photo handed over as the crop screen does. */
public final class EditorPhotos {
    private EditorPhotos() {}

    /**
     * Robolectric's MediaStore shadow returns a blank 100x100 bitmap; the editors load their
     * photo with MediaStore.Images.Media.getBitmap, so this shadow runs the platform's own code.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws Exception {
            return reflector(MediaReflector.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }

    /**
     * Writes the photo as the crop screen does (JPEG in the cache, FileProvider Uri) and returns
     * that Uri as the savePath string. androidx FileProvider keeps its path table in a static
     * cache that outlives each test's data folder, so it is cleared first.
     */
    public static String savePath(Context context, Bitmap photo, String exifOrientation) throws Exception {
        Pictures.clearFileProviderCache();
        File file = new File(context.getCacheDir(), "my_image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (exifOrientation != null) {
            android.media.ExifInterface exif = new android.media.ExifInterface(file.getPath());
            exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, exifOrientation);
            exif.saveAttributes();
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file).toString();
    }

    /** The view as drawn on screen (colour filters included). */
    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether the frame's rectangle on screen holds the photo's. */
    static boolean encloses(View frame, View photo) {
        int[] f = new int[2], p = new int[2];
        frame.getLocationOnScreen(f);
        photo.getLocationOnScreen(p);
        return f[0] <= p[0] && f[1] <= p[1] && f[0] + frame.getWidth() >= p[0] + photo.getWidth()
                && f[1] + frame.getHeight() >= p[1] + photo.getHeight();
    }

    /** A touch event with one pointer per (x, y) pair. */
    static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Earlier saves in the editor's Pictures folder hold every name but Photo9999.png. */
    static void takeAllSaveNamesButOne(String folder) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        for (int n = 0; n < 9999; n++) {
            new File(dir, "Photo" + n + ".png").createNewFile();
        }
    }
}
