/*
 * Keeps the loaded bitmap and the crop frame in bitmap pixels; displayMatrix, rebuilt by fitImage
 * from scale and the offsets, maps both to view pixels for drawing and for hit tests. setImageURI
 * decodes into setImageBitmap, which, like setCropMode and setCustomRatio, calls resetFrame, so a
 * new image or mode discards the user's frame. A gesture goes through touchModeAt on down, then
 * moveFrame or resizeFrame on each move. Every write to frame is made holding frame as the lock,
 * and getCroppedBitmap copies it under that lock, so a crop on another thread sees a whole
 * rectangle.
 */
package com.lanvatix.kids.photo.frames.cartoon.AllCroppers.cropsegment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image with a crop frame over it. The frame is dragged by its inside and resized by its
 * corners; in FREE mode it takes any shape, in CUSTOM mode it keeps the ratio set by
 * setCustomRatio. getCroppedBitmap returns the framed part of the image at the loaded resolution
 * and may be called off the UI thread. rotateClockwise() turns the image a quarter turn clockwise.
 */
public class CropImageView extends ImageView {

    public enum CropMode { FREE, CUSTOM }

    /** Longest side a loaded image is sampled down to. */
    private static final int MAX_IMAGE_SIDE = 2048;
    /**
     * NONE ignores the gesture, MOVE drags the whole frame, CORNER resizes it about the fixed
     * opposite corner.
     */
    private static final int TOUCH_NONE = 0, TOUCH_MOVE = 1, TOUCH_CORNER = 2;

    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * All three are view pixels set from density in the constructor: handleRadius is the drawn
     * dot, touchRadius how near a corner a touch must land, minFrameSide the smallest side a
     * resize allows.
     */
    private final float handleRadius, touchRadius, minFrameSide;
    private final Matrix displayMatrix = new Matrix();
    private final RectF viewFrame = new RectF();
    private final RectF viewImage = new RectF();

    /**
     * Volatile so a crop on another thread reads the latest reference; each method copies it into
     * a local once, so one call works on one bitmap even if it is replaced meanwhile.
     */
    private volatile Bitmap bitmap;
    /** The crop frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private CropMode cropMode = CropMode.FREE;
    /**
     * The ratio is only applied in CUSTOM mode and starts at 1:1.
     */
    private int ratioX = 1, ratioY = 1;
    /**
     * View position = bitmap position × scale + offset; touch handlers invert this to get bitmap
     * pixels.
     */
    private float scale = 1f, offsetX, offsetY;

    private int touchMode = TOUCH_NONE;
    /**
     * lastX and lastY are the previous touch in view pixels; the anchor is the fixed corner in
     * bitmap pixels during a resize.
     */
    private float lastX, lastY, anchorX, anchorY;
    /**
     * Each is -1 or +1: the side of the anchor on which the dragged corner lies.
     */
    private int directionX, directionY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 6 * density;
        touchRadius = 24 * density;
        minFrameSide = 48 * density;
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        guidePaint.setColor(0x88FFFFFF);
        guidePaint.setStrokeWidth(density);
        handlePaint.setColor(Color.WHITE);
        // MATRIX makes the ImageView draw with displayMatrix from fitImage, so the drawn image and
        // the frame mapping use the same transform.
        setScaleType(ScaleType.MATRIX);
    }

    /** Loads the image behind uri (content or file), sampled down and turned upright by its EXIF tag. */
    @Override
    public void setImageURI(Uri uri) {
        Bitmap decoded = null;
        if (uri != null) {
            try {
                // First pass reads only the size, so no pixels are allocated yet.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Doubles the sample size until the longest side fits: a 6000×4000 image gives
                // 3000 at 2, then 1500 at 4, so it is decoded at 1500×1000.
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
                    options.inSampleSize *= 2;
                }
                // The stream is reopened because the previous decode has consumed it; EXIF comes
                // from a third stream for the same reason.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
                int degrees;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    degrees = new ExifInterface(in).getRotationDegrees();
                }
                // The image is turned upright before setImageBitmap, so the frame and the crop
                // work on upright pixels.
                if (decoded != null && degrees != 0) {
                    decoded = rotated(decoded, degrees);
                }
            } catch (IOException | RuntimeException e) {
                // If decoding succeeded and only the EXIF read failed, decoded holds the unturned
                // image and is still shown; an earlier failure shows nothing.
                Log.e("CropImageView", "Cannot load " + uri, e);
            }
        }
        setImageBitmap(decoded);
    }

    /** Shows bm and puts the crop frame back to its largest size for the current mode. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // Assigned before resetFrame, which reads it.
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** Holds the frame to ratioX:ratioY (CUSTOM mode). */
    public void setCustomRatio(int ratioX, int ratioY) {
        // A zero or negative ratio is ignored, keeping the previous mode and frame; it would also
        // divide by zero in the ratio maths.
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /** Rotates the image 90 degrees clockwise. */
    public void rotateClockwise() {
        Bitmap bm = bitmap;
        if (bm != null) {
            // The turned copy swaps width and height and replaces the bitmap, so the frame resets
            // to full size.
            setImageBitmap(rotated(bm, 90));
        }
    }

    /** The framed part of the image, or null when no image is loaded. */
    public Bitmap getCroppedBitmap() {
        Bitmap bm = bitmap;
        if (bm == null) {
            return null;
        }
        RectF crop;
        synchronized (frame) {
            // Copied under the lock so a touch on the UI thread cannot change it halfway through
            // the read.
            crop = new RectF(frame);
        }
        // Rounds and clamps into the bitmap: a frame with left 99.6 and width 900.7 on a 1000-wide
        // image gives left 100 and width min(901, 900) = 900.
        int left = Math.max(0, Math.min(Math.round(crop.left), bm.getWidth() - 1));
        int top = Math.max(0, Math.min(Math.round(crop.top), bm.getHeight() - 1));
        int width = Math.max(1, Math.min(Math.round(crop.width()), bm.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(crop.height()), bm.getHeight() - top));
        return Bitmap.createBitmap(bm, left, top, width, height);
    }

    private static Bitmap rotated(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void resetFrame() {
        Bitmap bm = bitmap;
        synchronized (frame) {
            // An empty frame makes onDraw skip the overlay and leaves nothing to drag.
            if (bm == null) {
                frame.setEmpty();
            } else {
                float width = bm.getWidth(), height = bm.getHeight();
                if (cropMode == CropMode.CUSTOM) {
                    float ratio = (float) ratioX / ratioY;
                    // Largest centred frame of the ratio: 4000×3000 at 1:1 gives 4/3 > 1, so width
                    // becomes 3000 and the frame is 500,0 to 3500,3000.
                    if (width / height > ratio) {
                        width = height * ratio;
                    } else {
                        height = width / ratio;
                    }
                }
                float left = (bm.getWidth() - width) / 2f, top = (bm.getHeight() - height) / 2f;
                frame.set(left, top, left + width, top + height);
            }
        }
        // Before layout fitImage returns early; onSizeChanged calls it again once the view has a
        // size.
        fitImage();
        invalidate();
    }

    /** Scales the image to fit the view, centred, and keeps the mapping for drawing and touch. */
    private void fitImage() {
        Bitmap bm = bitmap;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bm == null || width <= 0 || height <= 0) {
            return;
        }
        // Fits the whole image centred: a 4000×3000 image in an unpadded 1080×1500 view gets scale
        // min(0.27, 0.5) = 0.27 and offsetY (1500 − 810) / 2 = 345.
        scale = Math.min((float) width / bm.getWidth(), (float) height / bm.getHeight());
        offsetX = getPaddingLeft() + (width - bm.getWidth() * scale) / 2f;
        offsetY = getPaddingTop() + (height - bm.getHeight() * scale) / 2f;
        displayMatrix.setScale(scale, scale);
        displayMatrix.postTranslate(offsetX, offsetY);
        setImageMatrix(displayMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bm = bitmap;
        if (bm == null || frame.isEmpty()) {
            return;
        }
        viewImage.set(0, 0, bm.getWidth(), bm.getHeight());
        displayMatrix.mapRect(viewImage);
        displayMatrix.mapRect(viewFrame, frame);
        // Four bands darken the image outside the frame: full-width bands above and below, then
        // left and right bands between the frame's top and bottom.
        canvas.drawRect(viewImage.left, viewImage.top, viewImage.right, viewFrame.top, overlayPaint);
        canvas.drawRect(viewImage.left, viewFrame.bottom, viewImage.right, viewImage.bottom, overlayPaint);
        canvas.drawRect(viewImage.left, viewFrame.top, viewFrame.left, viewFrame.bottom, overlayPaint);
        canvas.drawRect(viewFrame.right, viewFrame.top, viewImage.right, viewFrame.bottom, overlayPaint);
        // Lines at one and two thirds split the frame into a 3×3 grid.
        for (int i = 1; i < 3; i++) {
            float x = viewFrame.left + viewFrame.width() * i / 3f, y = viewFrame.top + viewFrame.height() * i / 3f;
            canvas.drawLine(x, viewFrame.top, x, viewFrame.bottom, guidePaint);
            canvas.drawLine(viewFrame.left, y, viewFrame.right, y, guidePaint);
        }
        canvas.drawRect(viewFrame, framePaint);
        canvas.drawCircle(viewFrame.left, viewFrame.top, handleRadius, handlePaint);
        canvas.drawCircle(viewFrame.right, viewFrame.top, handleRadius, handlePaint);
        canvas.drawCircle(viewFrame.left, viewFrame.bottom, handleRadius, handlePaint);
        canvas.drawCircle(viewFrame.right, viewFrame.bottom, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a down means the rest of that gesture is not delivered here.
        if (bitmap == null || !isEnabled()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = touchModeAt(x, y);
                lastX = x;
                lastY = y;
                if (touchMode != TOUCH_NONE && getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once a corner or the
                    // inside is hit.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchMode != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_MOVE) {
                    // A move uses the step since the last event, turned into bitmap pixels; a
                    // resize uses the absolute touch point mapped back through offset and scale.
                    moveFrame((x - lastX) / scale, (y - lastY) / scale);
                } else if (touchMode == TOUCH_CORNER) {
                    resizeFrame((x - offsetX) / scale, (y - offsetY) / scale);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return touchMode != TOUCH_NONE;
            case MotionEvent.ACTION_UP:
                if (touchMode != TOUCH_NONE) {
                    // Only a gesture that hit the frame counts as a click.
                    performClick();
                }
                touchMode = TOUCH_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                return true;
            default:
                return touchMode != TOUCH_NONE;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A corner within reach starts a resize anchored at the opposite corner; the inside starts a move. */
    private int touchModeAt(float x, float y) {
        // viewFrame is refreshed because the frame may have changed since the last draw.
        displayMatrix.mapRect(viewFrame, frame);
        float[] cornersX = {viewFrame.left, viewFrame.right, viewFrame.left, viewFrame.right};
        float[] cornersY = {viewFrame.top, viewFrame.top, viewFrame.bottom, viewFrame.bottom};
        // Corners run top-left, top-right, bottom-left, bottom-right and the first in reach wins;
        // even i is a left corner, i below 2 a top one, and the anchor is the opposite side.
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - cornersX[i], y - cornersY[i]) <= touchRadius) {
                directionX = (i % 2 == 0) ? -1 : 1;
                directionY = (i < 2) ? -1 : 1;
                anchorX = directionX > 0 ? frame.left : frame.right;
                anchorY = directionY > 0 ? frame.top : frame.bottom;
                return TOUCH_CORNER;
            }
        }
        return viewFrame.contains(x, y) ? TOUCH_MOVE : TOUCH_NONE;
    }

    private void moveFrame(float dx, float dy) {
        Bitmap bm = bitmap;
        synchronized (frame) {
            // Clamps the step so the frame stays inside the bitmap: with left at 10, a step of -30
            // becomes -10.
            dx = Math.max(-frame.left, Math.min(dx, bm.getWidth() - frame.right));
            dy = Math.max(-frame.top, Math.min(dy, bm.getHeight() - frame.bottom));
            frame.offset(dx, dy);
        }
    }

    /** Puts the dragged corner at (px, py) in bitmap pixels, inside the image and keeping the ratio in CUSTOM mode. */
    private void resizeFrame(float px, float py) {
        Bitmap bm = bitmap;
        // Room from the anchor to the image edge on the dragged side.
        float maxWidth = directionX > 0 ? bm.getWidth() - anchorX : anchorX;
        float maxHeight = directionY > 0 ? bm.getHeight() - anchorY : anchorY;
        // minFrameSide in bitmap pixels, but never more than the room: at density 3 and scale
        // 0.27, 144 view pixels become about 533.
        float minSide = Math.min(minFrameSide / scale, Math.min(maxWidth, maxHeight));
        // Dragging past the anchor gives a negative size, which is raised to minSide, so the frame
        // never flips.
        float width = Math.max(minSide, directionX * (px - anchorX));
        float height = Math.max(minSide, directionY * (py - anchorY));
        if (cropMode == CropMode.CUSTOM) {
            float ratio = (float) ratioX / ratioY;
            // Grows the short side to match the ratio, then shrinks both if that runs past the
            // room: at 16:9 (1.78), 800×600 becomes 1067×600, and with 1000 of room, 1000×562.5.
            if (width / height > ratio) {
                height = width / ratio;
            } else {
                width = height * ratio;
            }
            if (width > maxWidth) {
                width = maxWidth;
                height = width / ratio;
            }
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
        } else {
            width = Math.min(width, maxWidth);
            height = Math.min(height, maxHeight);
        }
        synchronized (frame) {
            // The anchored corner stays put and the frame extends from it toward the dragged side.
            frame.left = directionX > 0 ? anchorX : anchorX - width;
            frame.right = frame.left + width;
            frame.top = directionY > 0 ? anchorY : anchorY - height;
            frame.bottom = frame.top + height;
        }
    }
}
