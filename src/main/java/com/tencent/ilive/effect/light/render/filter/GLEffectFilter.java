/*
 * Draws one input texture onto a full-screen quad through a GLES 2.0 shader program, either to the
 * current render target or into a framebuffer the filter owns. initShader must run on a thread
 * with a current GL context before any render call, and release frees the program, framebuffer and
 * buffers. render binds the framebuffer when drawToFbo is set, selects the program, then
 * drawTexture wires attributes, binds the texture and calls the onDrawBegin, onDrawFrame and
 * onDrawAfter hooks. Subclasses change the shaders, the hooks and getTextureType, and the
 * ImageParams overload feeds the framebuffer's output image back into the first video channel.
 */
package com.tencent.ilive.effect.light.render.filter;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.tencent.ilive.effect.light.render.node.ImageParams;
import com.tencent.ilive.effect.light.render.openglrender.GlUtil;
import com.tencent.ilive.effect.light.render.video.FrameBuffer;
import com.tencent.tav.coremedia.TextureInfo;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.video.RenderInfo;

import java.nio.FloatBuffer;

public class GLEffectFilter {
    public static final String FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n\nvoid main() {\n    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";
    public static final String KEY_COORDINATE = "inputTextureCoordinate";
    public static final String KEY_IMAGE_TEXTURE = "inputImageTexture";
    public static final String KEY_POSITION = "position";
    /**
     * Texture units 0 to 31 are allowed; bindTexture does nothing for an index of 32 or more.
     */
    public static final int MAX_TEXTURE_INDEX = 32;
    public static final String VERTEX_SHADER = "precision highp float;\nattribute vec4 position;\nattribute vec2 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\nvoid main(void) {\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    /**
     * Two floats per vertex, x and y, for both position and texture coordinates.
     */
    public int mCoordinatePerVertex;
    public boolean drawToFbo;
    public FrameBuffer mFrameBuffer;
    public int mImageTextureHandle;
    public int mPositionHandle;
    public int mProgramHandle;
    public int mTextureCoordinateHandle;
    public FloatBuffer mTextureBuffer;
    public FloatBuffer mVertexBuffer;
    /**
     * Four corners drawn as a triangle strip make one quad.
     */
    public int mVertexCount;
    public final String fragmentShader;
    public CIImage mOutputImage;
    public TextureInfo mOutputTexture;
    public final String vertexShader;

    public GLEffectFilter() {
        this(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public GLEffectFilter(String vertexShader, String fragmentShader) {
        // -1 marks "no program"; programAvailable accepts only handles above zero.
        this.mProgramHandle = -1;
        this.drawToFbo = false;
        this.mCoordinatePerVertex = 2;
        this.mVertexCount = 4;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        // Created here and again in initShader, because release sets both buffers to null.
        this.mVertexBuffer = GlUtil.createFloatBuffer(CoordinateUtils.DEFAULT_VERTICES);
        this.mTextureBuffer = GlUtil.createFloatBuffer(CoordinateUtils.TEXTURE_VERTICES);
    }

    public static void bindTexture(int location, int texture, int index) {
        bindTexture(location, texture, index, GLES20.GL_TEXTURE_2D);
    }

    /**
     * Selects unit GL_TEXTURE0 + index, binds the texture there and points the sampler uniform at
     * that unit; for index 3 both the active unit and the uniform value become 3.
     */
    public static void bindTexture(int location, int texture, int index, int textureType) {
        if (index >= MAX_TEXTURE_INDEX) {
            return;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
        GLES20.glBindTexture(textureType, texture);
        GLES20.glUniform1i(location, index);
    }

    public static void bindValue(int location, float value) {
        GLES20.glUniform1f(location, value);
    }

    /**
     * Keeps one framebuffer per output size: drawing at 720x1280 and then 1080x1920 releases the
     * old buffer and builds a new one with a new output texture and image, while a repeated size
     * reuses everything.
     */
    public void bindFrameBuffer(int width, int height) {
        FrameBuffer frameBuffer = this.mFrameBuffer;
        if (frameBuffer != null && (frameBuffer.getWidth() != width || this.mFrameBuffer.getHeight() != height)) {
            this.mFrameBuffer.release();
            this.mFrameBuffer = null;
            this.mOutputTexture = null;
            this.mOutputImage = null;
        }
        if (this.mFrameBuffer == null) {
            this.mFrameBuffer = new FrameBuffer(width, height);
            this.mFrameBuffer.init();
        }
        FrameBuffer frameBuffer2 = this.mFrameBuffer;
        if (frameBuffer2 != null) {
            frameBuffer2.bindFrameBuffer();
        }
        // The output image is rebuilt only when the framebuffer was just created, so it always
        // wraps the current framebuffer texture.
        if (this.mOutputImage == null) {
            FrameBuffer frameBuffer3 = this.mFrameBuffer;
            if (frameBuffer3 != null) {
                this.mOutputTexture = new TextureInfo(frameBuffer3.getTextureId(), GLES20.GL_TEXTURE_2D, width, height, 0);
                this.mOutputImage = new CIImage(this.mOutputTexture);
            }
        }
    }

    public void drawFrame(int inputImageTexture) {
        drawTexture(inputImageTexture, this.mVertexBuffer, this.mTextureBuffer);
    }

    public void drawTexture(int inputImageTexture, @NonNull FloatBuffer vertexBuffer, @NonNull FloatBuffer textureBuffer) {
        // Stride 0 means the floats are tightly packed, two per vertex.
        GLES20.glVertexAttribPointer(this.mPositionHandle, this.mCoordinatePerVertex, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.mPositionHandle);
        GLES20.glVertexAttribPointer(this.mTextureCoordinateHandle, this.mCoordinatePerVertex, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(this.mTextureCoordinateHandle);
        // The input always goes to unit 0, and the subclass's texture type decides the bind
        // target.
        bindTexture(this.mImageTextureHandle, inputImageTexture, 0, getTextureType());
        // The hooks run after the texture is bound, so onDrawBegin can set further uniforms for
        // the program already in use.
        onDrawBegin();
        onDrawFrame();
        onDrawAfter();
        GLES20.glDisableVertexAttribArray(this.mPositionHandle);
        GLES20.glDisableVertexAttribArray(this.mTextureCoordinateHandle);
    }

    public int getAttributeLocation(@NonNull String key) {
        return GLES20.glGetAttribLocation(this.mProgramHandle, key);
    }

    public boolean enableRender() {
        return true;
    }

    public CIImage getOutputImage() {
        return this.mOutputImage;
    }

    public int getTextureType() {
        return GLES20.GL_TEXTURE_2D;
    }

    public int getUniformLocation(@NonNull String key) {
        return GLES20.glGetUniformLocation(this.mProgramHandle, key);
    }

    /**
     * Builds the program only when none exists, so calling it again after release rebuilds the
     * filter while repeated calls do no work.
     */
    public void initShader() {
        if (this.mProgramHandle <= 0) {
            this.mProgramHandle = GlUtil.createProgram(this.vertexShader, this.fragmentShader);
        }
        if (this.mVertexBuffer == null) {
            this.mVertexBuffer = GlUtil.createFloatBuffer(CoordinateUtils.DEFAULT_VERTICES);
        }
        if (this.mTextureBuffer == null) {
            this.mTextureBuffer = GlUtil.createFloatBuffer(CoordinateUtils.TEXTURE_VERTICES);
        }
        // Locations are read only from a linked program; GL returns -1 for a name the shader does
        // not use.
        if (programAvailable()) {
            this.mPositionHandle = getAttributeLocation(KEY_POSITION);
            this.mTextureCoordinateHandle = getAttributeLocation(KEY_COORDINATE);
            this.mImageTextureHandle = getUniformLocation(KEY_IMAGE_TEXTURE);
        }
    }

    public void onDrawAfter() {
    }

    public void onDrawBegin() {
    }

    public void onDrawFrame() {
        // A triangle strip covers the quad with two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.mVertexCount);
    }

    public boolean programAvailable() {
        return this.mProgramHandle > 0;
    }

    /**
     * The handle is reset to -1 either way, so render returns its input unchanged until initShader
     * runs again.
     */
    public void release() {
        if (programAvailable()) {
            GLES20.glDeleteProgram(this.mProgramHandle);
        }
        this.mProgramHandle = -1;
        FrameBuffer frameBuffer = this.mFrameBuffer;
        if (frameBuffer != null) {
            frameBuffer.release();
            this.mFrameBuffer = null;
        }
        this.mOutputTexture = null;
        this.mOutputImage = null;
        FloatBuffer vertexBuffer = this.mVertexBuffer;
        if (vertexBuffer != null) {
            vertexBuffer.clear();
            this.mVertexBuffer = null;
        }
        FloatBuffer textureBuffer = this.mTextureBuffer;
        if (textureBuffer != null) {
            textureBuffer.clear();
            this.mTextureBuffer = null;
        }
    }

    /**
     * Works only on the first video channel and returns early when there is no program, no
     * channel, no image or no draw texture.
     */
    public void render(@NonNull ImageParams imageParams, @NonNull RenderInfo renderInfo) {
        CIImage image;
        if (!programAvailable() || imageParams.videoChannelImages.isEmpty() || (image = imageParams.videoChannelImages.get(0).getImage()) == null) {
            return;
        }
        TextureInfo drawTextureInfo = image.getDrawTextureInfo();
        if (drawTextureInfo == null) {
            return;
        }
        render(drawTextureInfo.textureID, drawTextureInfo.width, drawTextureInfo.height, renderInfo.getRenderWidth(), renderInfo.getRenderHeight());
        // mOutputImage is set only by bindFrameBuffer, so the channel image is replaced only after
        // a framebuffer draw.
        if (this.mOutputImage != null) {
            imageParams.videoChannelImages.get(0).setImage(this.mOutputImage);
        }
    }

    public void setDrawToFrameBuffer(boolean draw) {
        this.drawToFbo = draw;
    }

    public void unbindFrameBuffer() {
        FrameBuffer frameBuffer = this.mFrameBuffer;
        if (frameBuffer != null) {
            frameBuffer.unbindFrameBuffer();
        }
    }

    public void useProgram() {
        GLES20.glUseProgram(this.mProgramHandle);
    }

    /**
     * Returns the input texture when no program exists or drawToFbo is off, otherwise the
     * framebuffer's texture holding the drawn result.
     */
    public int render(int inputTexture, int width, int height, int outWidth, int outHeight) {
        if (!programAvailable()) {
            return inputTexture;
        }
        if (this.drawToFbo) {
            // The framebuffer takes the output size, not the input size.
            bindFrameBuffer(outWidth, outHeight);
        }
        // The program must be in use before drawFrame, because bindTexture and onDrawBegin set
        // uniforms on the current program.
        useProgram();
        drawFrame(inputTexture);
        if (this.drawToFbo) {
            unbindFrameBuffer();
        }
        return this.drawToFbo ? this.mFrameBuffer.getTextureId() : inputTexture;
    }
}
