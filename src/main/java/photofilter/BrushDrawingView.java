package photofilter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.Stack;

/**
 * The brush layer of PhotoEditorView. PhotoEditorView sets up the fields; the setters change the
 * paint used for strokes.
 */
public class BrushDrawingView extends View {
    public float brushSize;
    public float eraserSize;
    public int opacity;
    public Stack<Path> undoStack;
    public Stack<Path> redoStack;
    public Paint drawPaint;
    public Path drawPath;

    public BrushDrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setBrushSize(float size) {
        brushSize = size;
        drawPaint.setStrokeWidth(size);
    }

    public void setBrushColor(int color) {
        // setColor also sets the alpha, so the opacity is put back.
        drawPaint.setColor(color);
        drawPaint.setAlpha(opacity);
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        drawPaint.setAlpha(opacity);
    }
}
