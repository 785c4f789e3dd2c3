/*
 * Holds one pass-through shader program and two vertex buffers. init must run on a thread with a
 * current GL context before the first renderTexture. It must also run before the size updates,
 * because it replaces the position buffer with the full-viewport quad. Each size setter stores its
 * half and recomputes the quad so the texture keeps its aspect ratio inside the viewport.
 * renderTexture draws that quad into the default framebuffer.
 */
package photofilter;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a 2D texture over the whole GL viewport, keeping the texture's aspect ratio.
 */
public class FilterRenderer {
    private static final String VERTEX_SHADER =
            "attribute vec4 a_position;\n"
            + "attribute vec2 a_texcoord;\n"
            + "varying vec2 v_texcoord;\n"
            + "void main() {\n"
            + "  gl_Position = a_position;\n"
            + "  v_texcoord = a_texcoord;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D tex_sampler;\n"
            + "varying vec2 v_texcoord;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(tex_sampler, v_texcoord);\n"
            + "}\n";
    /**
     * Pairs t = 1 with the bottom vertices; texImage2D stores the bitmap's top row at t = 0, so
     * the picture is drawn upright.
     */
    private static final float[] TEX_VERTICES = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    /**
     * Bottom-left, bottom-right, top-left, top-right: the order a four-vertex triangle strip needs
     * to form two triangles.
     */
    private static final float[] POS_VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    private int program;
    private FloatBuffer texVertices;
    private FloatBuffer posVertices;
    private int viewWidth, viewHeight, texWidth, texHeight;

    public void init() {
        program = createProgram();
        texVertices = floatBuffer(TEX_VERTICES);
        posVertices = floatBuffer(POS_VERTICES);
    }

    public void updateTextureSize(int width, int height) {
        texWidth = width;
        texHeight = height;
        computeOutputVertices();
    }

    public void updateViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        computeOutputVertices();
    }

    public void renderTexture(int texId) {
        // Draws to the default framebuffer, whatever framebuffer was bound before.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(program);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glDisable(GLES20.GL_BLEND);
        int texCoordHandle = GLES20.glGetAttribLocation(program, "a_texcoord");
        int posCoordHandle = GLES20.glGetAttribLocation(program, "a_position");
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texVertices);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(posCoordHandle, 2, GLES20.GL_FLOAT, false, 0, posVertices);
        GLES20.glEnableVertexAttribArray(posCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "tex_sampler"), 0);
        // A transparent clear leaves the bars beside the letterboxed quad transparent.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    // Shrinks the quad on one axis so the texture keeps its aspect ratio inside the view.
    private void computeOutputVertices() {
        // Nothing changes before init or while either size is still zero, which also keeps a zero
        // height out of the division below.
        if (posVertices == null || viewWidth == 0 || viewHeight == 0 || texWidth == 0 || texHeight == 0) return;
        // Example: a 1080x1920 view and a 1000x1000 texture give 0.5625. The quad then keeps full
        // width, and y runs from 0.21875 to 0.78125, which is -0.5625 to 0.5625 in clip space. A
        // 1920x1080 view gives about 1.777 and the same narrowing on x.
        float relativeAspect = ((float) viewWidth / viewHeight) / ((float) texWidth / texHeight);
        float x0, y0, x1, y1;
        if (relativeAspect > 1f) {
            x0 = 0.5f - 0.5f / relativeAspect;
            y0 = 0f;
            x1 = 0.5f + 0.5f / relativeAspect;
            y1 = 1f;
        } else {
            x0 = 0f;
            y0 = 0.5f - 0.5f * relativeAspect;
            x1 = 1f;
            y1 = 0.5f + 0.5f * relativeAspect;
        }
        float[] coords = {x0 * 2 - 1, y0 * 2 - 1, x1 * 2 - 1, y0 * 2 - 1, x0 * 2 - 1, y1 * 2 - 1, x1 * 2 - 1, y1 * 2 - 1};
        // Overwrites the direct buffer in place and rewinds it so GL reads from the first vertex.
        posVertices.put(coords).position(0);
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // glVertexAttribPointer reads from a direct buffer in the platform's byte order.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }
}
