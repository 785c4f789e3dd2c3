/*
 * Leaves all GL work to onDrawFrame on the renderer thread. setSourceBitmap only stores the image
 * and clears initialized. The next frame then builds a new effect context, prepares filterRenderer
 * and uploads the image. After that, every frame either runs the chosen effect from the source
 * texture into the result texture and draws the result, or draws the source as it is.
 * filterRenderer and a textures array with at least two slots must be assigned before the first
 * frame that has a source. requestRender also keeps the parent's photo view in step through a
 * colour filter.
 */
package photofilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.effect.Effect;
import android.media.effect.EffectContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.lanvatix.kids.photo.frames.cartoon.photoeditor.PhotoEditorView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The filter layer of PhotoEditorView: renders sourceBitmap through currentFilter with
 * android.media.effect. textures[0] holds the source, textures[1] the filtered result.
 */
public class FilterGLView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public int[] textures;
    public FilterRenderer filterRenderer;
    /**
     * Stays false until onDrawFrame has set up GL state for the current sourceBitmap.
     */
    public boolean initialized;
    public boolean saveRequested;
    public FilterEffect currentFilter;
    public Bitmap sourceBitmap;
    private EffectContext effectContext;
    private int imageWidth, imageHeight;

    public FilterGLView(Context context) {
        super(context);
    }

    /** A new source image starts with no filter. */
    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        // Resetting to NONE also clears the parent photo's colour filter in requestRender, because
        // NONE gives a null filter.
        currentFilter = FilterEffect.NONE;
        initialized = false;
        requestRender();
    }

    @Override
    public void requestRender() {
        super.requestRender();
        // GL output never reaches software drawing (captures and saves draw the views onto a
        // canvas), so the photo beneath gets the same effect as a colour filter.
        if (getParent() instanceof PhotoEditorView && currentFilter != null) {
            ((PhotoEditorView) getParent()).getSource().setColorFilter(currentFilter.colorFilter());
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Skipped if no renderer is set yet; loadTextures passes the view size again once it runs.
        if (filterRenderer != null) filterRenderer.updateViewSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!initialized) {
            // With no source, nothing is drawn and initialized stays false, so setup is tried
            // again on the next frame.
            if (sourceBitmap == null) return;
            if (effectContext != null) effectContext.release();
            effectContext = EffectContext.createWithCurrentGlContext();
            filterRenderer.init();
            loadTextures();
            initialized = true;
        }
        if (currentFilter != FilterEffect.NONE && currentFilter.effectName != null) {
            Effect effect = effectContext.getFactory().createEffect(currentFilter.effectName);
            if (currentFilter.parameter != null) effect.setParameter(currentFilter.parameter, currentFilter.value);
            // Reads the source texture at the image's own size and writes into the result texture.
            effect.apply(textures[0], imageWidth, imageHeight, textures[1]);
            filterRenderer.renderTexture(textures[1]);
            // Effects are created and released on every frame, so a change of currentFilter shows
            // on the next render.
            effect.release();
        } else {
            filterRenderer.renderTexture(textures[0]);
        }
    }

    private void loadTextures() {
        GLES20.glGenTextures(2, textures, 0);
        imageWidth = sourceBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();
        filterRenderer.updateTextureSize(imageWidth, imageHeight);
        filterRenderer.updateViewSize(getWidth(), getHeight());
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, sourceBitmap, 0);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
