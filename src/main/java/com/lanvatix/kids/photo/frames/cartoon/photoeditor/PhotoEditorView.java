/*
 * Builds a photo editing surface from three stacked layers: the source image, an OpenGL filter
 * view, and a brush drawing view. The source image is centred, and the other two layers are
 * aligned to its top and bottom, so all three cover the same area. The constructor sets the brush
 * and filter defaults through their fields, and both overlays start hidden. Calling
 * setFilterEffect copies the current source bitmap into the GL view, shows that view and asks for
 * a new frame.
 */
package com.lanvatix.kids.photo.frames.cartoon.photoeditor;

import app.callbacks.SharedCallback;

import app.frames.ResourceIds;

import photofilter.BrushDrawingView;
import photofilter.FilterType;
import photofilter.SourceImageView;
import photofilter.FilterGLView;
import photofilter.FilterEffect;
import photofilter.FilterRenderer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

public class PhotoEditorView extends RelativeLayout {

    public final SourceImageView sourceImageView;
    public final BrushDrawingView brushDrawingView;
    public final FilterGLView filterGLView;

    public PhotoEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SourceImageView sourceImageView = new SourceImageView(getContext());
        this.sourceImageView = sourceImageView;
        // The ALIGN_TOP and ALIGN_BOTTOM rules below refer to this id, 1.
        sourceImageView.setId(1);
        sourceImageView.setAdjustViewBounds(true);
        LayoutParams sourceParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sourceParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The attribute set is null when the view is built in code; the source then starts with no
        // drawable.
        if (attributeSet != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, ResourceIds.photoEditorViewAttrs);
            Drawable drawable = attributes.getDrawable(0);
            // The array is recycled right after the one drawable is read; later reads would not be
            // valid.
            attributes.recycle();
            if (drawable != null) {
                sourceImageView.setImageDrawable(drawable);
            }
        }
        BrushDrawingView brushDrawingView = new BrushDrawingView(getContext(), null);
        // Default sizes are a 25 px brush and a 50 px eraser, at full opacity of 255 out of 255.
        brushDrawingView.brushSize = 25.0F;
        brushDrawingView.eraserSize = 50.0F;
        brushDrawingView.opacity = 255;
        // Both the undo and redo histories start empty.
        brushDrawingView.undoStack = new Stack<>();
        brushDrawingView.redoStack = new Stack<>();
        brushDrawingView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        brushDrawingView.drawPaint = new Paint();
        brushDrawingView.drawPath = new Path();
        brushDrawingView.drawPaint.setAntiAlias(true);
        brushDrawingView.drawPaint.setDither(true);
        brushDrawingView.drawPaint.setColor(Color.BLACK);
        brushDrawingView.drawPaint.setStyle(Paint.Style.STROKE);
        brushDrawingView.drawPaint.setStrokeJoin(Paint.Join.ROUND);
        brushDrawingView.drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width and alpha are copied from the fields just set, so the paint matches
        // brushSize and opacity.
        brushDrawingView.drawPaint.setStrokeWidth(brushDrawingView.brushSize);
        brushDrawingView.drawPaint.setAlpha(brushDrawingView.opacity);
        // SRC_OVER blends each stroke over the pixels already drawn.
        brushDrawingView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        brushDrawingView.setVisibility(View.GONE);
        this.brushDrawingView = brushDrawingView;
        brushDrawingView.setId(2);
        LayoutParams brushParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        brushParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Aligning to view 1 makes the brush layer match the source image's height rather than the
        // whole container.
        brushParams.addRule(RelativeLayout.ALIGN_TOP, 1);
        brushParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        FilterGLView filterGLView = new FilterGLView(getContext());
        // Two texture names are held for the GL view's use.
        filterGLView.textures = new int[2];
        filterGLView.filterRenderer = new FilterRenderer();
        filterGLView.initialized = false;
        filterGLView.saveRequested = false;
        // OpenGL ES 2 context. The view is its own renderer, and RENDERMODE_WHEN_DIRTY draws only
        // on requestRender, so every change must request a frame.
        filterGLView.setEGLContextClientVersion(2);
        filterGLView.setRenderer(filterGLView);
        filterGLView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The view starts with no filter, and the requestRender that follows draws the first
        // frame.
        filterGLView.currentFilter = FilterEffect.NONE;
        filterGLView.requestRender();
        this.filterGLView = filterGLView;
        filterGLView.setId(3);
        filterGLView.setVisibility(View.GONE);
        LayoutParams filterParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        filterParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The filter layer is aligned to the source image the same way as the brush layer.
        filterParams.addRule(RelativeLayout.ALIGN_TOP, 1);
        filterParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        sourceImageView.listener = new SharedCallback(this, 15);
        // Children added later draw on top, so the brush layer sits above the filter layer, which
        // sits above the source image.
        addView(sourceImageView, sourceParams);
        addView(filterGLView, filterParams);
        addView(brushDrawingView, brushParams);
    }

    public BrushDrawingView getBrushDrawingView() {
        return this.brushDrawingView;
    }

    public ImageView getSource() {
        return this.sourceImageView;
    }

    public void setFilterEffect(FilterEffect filterEffect) {
        filterGLView.setVisibility(View.VISIBLE);
        // The bitmap is read at call time, so a later change to the source image needs another
        // call to reach the filter view.
        filterGLView.sourceBitmap = this.sourceImageView.getBitmap();
        filterGLView.initialized = false;
        filterGLView.currentFilter = filterEffect;
        // The new filter takes effect only once this frame request is drawn.
        filterGLView.requestRender();
    }

    /**
     * Unlike the FilterEffect overload, this one keeps currentFilter as it was and only reloads
     * the bitmap, shows the view and redraws.
     */
    public void setFilterEffect(FilterType filterType) {
        filterGLView.setVisibility(View.VISIBLE);
        filterGLView.sourceBitmap = this.sourceImageView.getBitmap();
        filterGLView.initialized = false;
        filterGLView.requestRender();
    }
}
