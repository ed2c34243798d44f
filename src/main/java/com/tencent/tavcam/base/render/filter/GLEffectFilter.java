/*
 * Base class for single-pass OpenGL ES 2 filters that draw a texture onto a four-vertex triangle
 * strip. A filter is used in order: initShader builds the program and looks up the position,
 * texture coordinate and sampler locations, render draws, and release deletes GL objects. render
 * skips drawing and returns the input when no program exists. Output goes to whatever framebuffer
 * is bound, or, after setDrawToFrameBuffer(true), to an owned framebuffer whose texture is
 * returned. Subclasses supply shaders and set extra uniforms in onDrawBegin, which runs after the
 * input is bound to texture unit 0.
 */
package com.tencent.tavcam.base.render.filter;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.core.CIImage;
import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.common.core.TextureInfo;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.utils.CoordinateUtils;
import com.tencent.tavcam.base.render.utils.FrameBuffer;
import com.tencent.tavcam.base.render.utils.GlUtil;

import java.nio.FloatBuffer;

/**
 * @Title GLEffectFilter
 * @Description 自定义滤镜基类
 */
public class GLEffectFilter {
    public static final String VERTEX_SHADER = "precision highp float;\n" +
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main(void) {\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";

    public static final String FRAGMENT_SHADER = "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    public static final int MAX_TEXTURE_INDEX = 32;

    public static final String KEY_IMAGE_TEXTURE = "inputImageTexture";
    public static final String KEY_POSITION = "position";
    public static final String KEY_COORDINATE = "inputTextureCoordinate";

    public final String vertexShader;
    public final String fragmentShader;
    /**
     * Zero or negative means there is no program; initShader builds one and release sets this back
     * to -1.
     */
    public int mProgramHandle = -1;
    public boolean drawToFbo = false;

    public FloatBuffer mVertexBuffer;
    public FloatBuffer mTextureBuffer;
    public int mCoordinatePerVertex = 2;
    public int mVertexCount = 4;

    public int mImageTextureHandle;
    public int mTextureCoordinateHandle;
    public int mPositionHandle;

    /**
     * These wrap the framebuffer's texture; they are created with the framebuffer and dropped
     * whenever it is replaced or released.
     */
    public TextureInfo mOutputTexture;
    public CIImage mOutputImage;
    public FrameBuffer mFrameBuffer;

    public GLEffectFilter() {
        this(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public GLEffectFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.mVertexBuffer = GlUtil.createFloatBuffer(CoordinateUtils.DEFAULT_VERTICES);
        this.mTextureBuffer = GlUtil.createFloatBuffer(CoordinateUtils.TEXTURE_VERTICES);
    }

    public static void bindTexture(int handle, int texture, int index) {
        bindTexture(handle, texture, index, GLES20.GL_TEXTURE_2D);
    }

    public static void bindTexture(int handle, int texture, int index, int textureType) {
        // Unit indices of 32 or more are ignored silently, and nothing is bound.
        if (index >= MAX_TEXTURE_INDEX) {
            return;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
        GLES20.glBindTexture(textureType, texture);
        // The sampler uniform receives the unit index, not the texture id, and it applies to the
        // program currently in use.
        GLES20.glUniform1i(handle, index);
    }

    public static void bindValue(int handle, float value) {
        GLES20.glUniform1f(handle, value);
    }

    /**
     * 默认是显示到屏幕
     */
    public void setDrawToFrameBuffer(boolean drawToFrame) {
        this.drawToFbo = drawToFrame;
    }

    public void bindFrameBuffer(int width, int height) {
        // A size change frees the old framebuffer and clears the cached output so both are rebuilt
        // at the new size below; at the same size they are reused.
        if (mFrameBuffer != null && (mFrameBuffer.getWidth() != width || mFrameBuffer.getHeight() != height)) {
            mFrameBuffer.release();
            mFrameBuffer = null;
            mOutputTexture = null;
            mOutputImage = null;
        }
        if (mFrameBuffer == null) {
            mFrameBuffer = new FrameBuffer(width, height);
            mFrameBuffer.init();
        }
        if (mFrameBuffer != null) {
            mFrameBuffer.bindFrameBuffer();
        }
        // The output image is built once per framebuffer, so repeated renders at one size hand
        // back the same CIImage object.
        if (mOutputImage == null && mFrameBuffer != null) {
            mOutputTexture = new TextureInfo(mFrameBuffer.getTextureId(), GLES20.GL_TEXTURE_2D, width, height, 0);
            mOutputImage = new CIImage(mOutputTexture);
        }
    }

    public void unbindFrameBuffer() {
        if (mFrameBuffer != null) {
            mFrameBuffer.unbindFrameBuffer();
        }
    }

    /**
     * 1 普通纹理 GLES20.GL_TEXTURE_2D
     * 2 oes纹理 GLES11Ext.GL_TEXTURE_EXTERNAL_OES
     * 默认1
     */
    public int getTextureType() {
        return GLES20.GL_TEXTURE_2D;
    }

    public int getUniformLocation(@NonNull String key) {
        return GLES20.glGetUniformLocation(mProgramHandle, key);
    }

    public int getAttributeLocation(@NonNull String key) {
        return GLES20.glGetAttribLocation(mProgramHandle, key);
    }

    public void initShader() {
        // The program is built only when absent, so repeated calls are cheap. Buffers nulled by
        // release are recreated here, so initShader must run again after release before rendering.
        if (mProgramHandle <= 0) {
            mProgramHandle = GlUtil.createProgram(vertexShader, fragmentShader);
        }
        if (mVertexBuffer == null) {
            mVertexBuffer = GlUtil.createFloatBuffer(CoordinateUtils.DEFAULT_VERTICES);
        }
        if (mTextureBuffer == null) {
            mTextureBuffer = GlUtil.createFloatBuffer(CoordinateUtils.TEXTURE_VERTICES);
        }
        // If program creation failed, the handle stays not positive and no locations are looked
        // up.
        if (programAvailable()) {
            mPositionHandle = getAttributeLocation(KEY_POSITION);
            mTextureCoordinateHandle = getAttributeLocation(KEY_COORDINATE);
            mImageTextureHandle = getUniformLocation(KEY_IMAGE_TEXTURE);
        }
    }

    public boolean programAvailable() {
        return mProgramHandle > 0;
    }

    public void useProgram() {
        GLES20.glUseProgram(mProgramHandle);
    }

    public void onDrawBegin() {

    }

    public void onDrawAfter(){

    }

    public void onDrawFrame(){
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);
    }

    public void drawFrame(int inputTextureId) {
        drawTexture(inputTextureId, mVertexBuffer, mTextureBuffer);
    }

    public void drawTexture(int textureId,
                            @NonNull FloatBuffer vertexBuffer,
                            @NonNull FloatBuffer textureBuffer) {
        // Stride 0 means tightly packed pairs of floats read straight from the buffers.
        GLES20.glVertexAttribPointer(mPositionHandle, mCoordinatePerVertex, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        GLES20.glVertexAttribPointer(mTextureCoordinateHandle, mCoordinatePerVertex, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);

        // The input always goes to unit 0, which leaves higher units for subclass textures bound
        // in onDrawBegin.
        GLEffectFilter.bindTexture(mImageTextureHandle, textureId, 0, getTextureType());

        // The hooks run after attributes and input are set up and before the attributes are
        // disabled, so uniforms set in onDrawBegin apply to this draw.
        onDrawBegin();
        onDrawFrame();
        onDrawAfter();

        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTextureCoordinateHandle);
    }

    // 对外render
    public int render(int textureId, int textureWidth, int textureHeight) {
        // This method does not call initShader; without an earlier initShader it returns the input
        // id unchanged and draws nothing.
        if (!programAvailable()) {
            return textureId;
        }

        if (drawToFbo) {
            bindFrameBuffer(textureWidth, textureHeight);
        }

        useProgram();
        drawFrame(textureId);

        if (drawToFbo) {
            unbindFrameBuffer();
        }

        // In framebuffer mode the framebuffer's texture is returned; otherwise the draw went to
        // the current framebuffer and the input id is handed back.
        return drawToFbo ? mFrameBuffer.getTextureId() : textureId;
    }

    // 对外render
    public void render(@NonNull ImageParams imageParams, @NonNull RenderInfo renderInfo) {
        if (!programAvailable()) {
            return;
        }
        // Only the first channel is filtered; an empty list, a null image or null texture info
        // leaves the params unchanged.
        if (imageParams.videoChannelImages.isEmpty()) {
            return;
        }
        CIImage ciImage = imageParams.videoChannelImages.get(0).getImage();
        if (ciImage == null) {
            return;
        }
        TextureInfo textureInfo = ciImage.getDrawTextureInfo();
        if (textureInfo == null) {
            return;
        }
        render(textureInfo.textureID, textureInfo.width, textureInfo.height);
        // Only bindFrameBuffer sets mOutputImage, so until the framebuffer path has run the
        // channel keeps its input image. After that, the channel holds the output, and later
        // readers of the params see it.
        if (mOutputImage != null) {
            imageParams.videoChannelImages.get(0).setImage(mOutputImage);
        }
    }

    public boolean enableRender() {
        return true;
    }

    /**
     * Deleting the program and nulling the buffers returns the filter to its state before
     * initShader; these GL calls need the context that created the objects.
     */
    public void release(){
        if (programAvailable()) {
            GLES20.glDeleteProgram(mProgramHandle);
        }
        mProgramHandle = -1;
        if (mFrameBuffer != null) {
            mFrameBuffer.release();
            mFrameBuffer = null;
        }
        mOutputTexture = null;
        mOutputImage = null;
        if (mVertexBuffer != null) {
            mVertexBuffer.clear();
            mVertexBuffer = null;
        }
        if (mTextureBuffer != null) {
            mTextureBuffer.clear();
            mTextureBuffer = null;
        }
    }
}
