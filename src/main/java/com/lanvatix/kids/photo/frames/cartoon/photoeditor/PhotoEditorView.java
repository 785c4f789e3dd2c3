package com.lanvatix.kids.photo.frames.cartoon.photoeditor;

import app.callbacks.PopupHelper;

import app.frames.ResourceIds;

import photofilter.BrushDrawingView;
import photofilter.FilterType;
import photofilter.SourceImageView;
import photofilter.FilterGLView;
import photofilter.FilterEffect;
import photofilter.FilterRenderer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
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
        // Ids 1 to 3 are fixed. The brush and filter layers align their top and bottom to id 1, so
        // the source view must keep it.
        sourceImageView.setId(1);
        sourceImageView.setAdjustViewBounds(true);
        // Full width, wrapped height, centred; with adjustViewBounds the height follows the
        // image's aspect ratio.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.addRule(13, -1);
        // attributeSet is null when the view is built in code, and then no drawable is read.
        if (attributeSet != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, ResourceIds.photoEditorViewAttrs);
            Drawable drawable = attributes.getDrawable(0);
            attributes.recycle();
            if (drawable != null) {
                sourceImageView.setImageDrawable(drawable);
            }
        }
        BrushDrawingView brushDrawingView = new BrushDrawingView(getContext(), null);
        // Defaults are brush 25, eraser 50 and opacity 255 (opaque). The stroke width and alpha
        // below are copied from these values once.
        brushDrawingView.brushSize = 25.0F;
        brushDrawingView.eraserSize = 50.0F;
        brushDrawingView.opacity = 255;
        brushDrawingView.undoStack = new Stack<>();
        brushDrawingView.redoStack = new Stack<>();
        brushDrawingView.setLayerType(2, null);
        brushDrawingView.drawPaint = new Paint();
        brushDrawingView.drawPath = new Path();
        brushDrawingView.drawPaint.setAntiAlias(true);
        brushDrawingView.drawPaint.setDither(true);
        // Opaque black with round joins and caps; SRC_OVER paints strokes over what is already
        // drawn.
        brushDrawingView.drawPaint.setColor(-16777216);
        brushDrawingView.drawPaint.setStyle(Paint.Style.STROKE);
        brushDrawingView.drawPaint.setStrokeJoin(Paint.Join.ROUND);
        brushDrawingView.drawPaint.setStrokeCap(Paint.Cap.ROUND);
        brushDrawingView.drawPaint.setStrokeWidth(brushDrawingView.brushSize);
        brushDrawingView.drawPaint.setAlpha(brushDrawingView.opacity);
        brushDrawingView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        brushDrawingView.setVisibility(8);
        this.brushDrawingView = brushDrawingView;
        brushDrawingView.setVisibility(8);
        brushDrawingView.setId(2);
        LayoutParams layoutParams2 = new LayoutParams(-1, -2);
        layoutParams2.addRule(13, -1);
        layoutParams2.addRule(6, 1);
        layoutParams2.addRule(8, 1);
        FilterGLView filterGLView = new FilterGLView(getContext());
        filterGLView.textures = new int[2];
        filterGLView.filterRenderer = new FilterRenderer();
        filterGLView.initialized = false;
        filterGLView.saveRequested = false;
        // OpenGL ES 2 context. The view is its own renderer, and render mode 0 draws only on
        // requestRender, so every change must request a frame.
        filterGLView.setEGLContextClientVersion(2);
        filterGLView.setRenderer(filterGLView);
        filterGLView.setRenderMode(0);
        filterGLView.currentFilter = FilterEffect.NONE;
        filterGLView.requestRender();
        this.filterGLView = filterGLView;
        filterGLView.setId(3);
        filterGLView.setVisibility(8);
        LayoutParams layoutParams3 = new LayoutParams(-1, -2);
        layoutParams3.addRule(13, -1);
        layoutParams3.addRule(6, 1);
        layoutParams3.addRule(8, 1);
        sourceImageView.listener = new PopupHelper(this, 15);
        // Add order sets the z-order: the image at the bottom, the filter preview over it, brush
        // strokes on top.
        addView(sourceImageView, layoutParams);
        addView(filterGLView, layoutParams3);
        addView(brushDrawingView, layoutParams2);
    }

    public BrushDrawingView getBrushDrawingView() {
        return this.brushDrawingView;
    }

    public ImageView getSource() {
        return this.sourceImageView;
    }

    public void setFilterEffect(FilterEffect filterEffect) {
        FilterGLView filterGLView = this.filterGLView;
        filterGLView.setVisibility(0);
        // Each call takes the bitmap currently shown and clears initialized before rendering, so
        // the filter starts from the latest image.
        filterGLView.sourceBitmap = this.sourceImageView.getBitmap();
        filterGLView.initialized = false;
        FilterGLView filterGLView2 = this.filterGLView;
        filterGLView2.currentFilter = filterEffect;
        filterGLView2.requestRender();
    }

    public void setFilterEffect(FilterType filterType) {
        FilterGLView filterGLView = this.filterGLView;
        filterGLView.setVisibility(0);
        filterGLView.sourceBitmap = this.sourceImageView.getBitmap();
        filterGLView.initialized = false;
        this.filterGLView.requestRender();
    }
}
