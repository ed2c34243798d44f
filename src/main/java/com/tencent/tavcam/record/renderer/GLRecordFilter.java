/*
 * Draws one 2D texture as a full-viewport quad with a minimal GLES 2.0 program. The constructor
 * stores the shader sources and the quad buffers. initShader must then run on a thread with a
 * current EGL context to compile the program and look up its variable locations. updateMvpMatrix
 * copies a transform that the next drawFrame uploads, and drawFrame clears to black and draws a
 * four-vertex triangle strip. release deletes the program and drops the buffers, after which
 * drawFrame returns false.
 */
package com.tencent.tavcam.record.renderer;

import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.render.utils.GlUtil;

import java.nio.FloatBuffer;

public class GLRecordFilter {

    /**
     * These sources are only read in initShader, so changing them afterwards has no effect until
     * initShader runs again.
     */
    @NonNull
    public String vertexShader;        // 渲染的顶点渲染器
    @NonNull
    public String fragmentShader;      // 渲染的片段渲染器

    private final float[] mMvpMatrix = new float[16]; // 顶点坐标的变换矩阵
    private FloatBuffer mVertexBuffer;       // 顶点坐标Buffer
    private FloatBuffer mTextureBuffer;      // 纹理顶点坐标buffer
    private int mProgramHandle;              // 渲染程序句柄
    private int mPositionHandle;             // 位置句柄
    private int mTextureCoordinateHandle;    // 纹理坐标句柄
    private int mMvpMatrixHandle;            // 矩阵句柄
    private int mImageTextureHandle;         // 纹理句柄

    // 顶点渲染器
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * position;\n" +
            "    textureCoordinate = vec2(inputTextureCoordinate.x, inputTextureCoordinate.y);\n" +
            "}";

    // 片段渲染器
    public static final String FRAGMENT_SHADER = "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    // 全屏矩形的顶点坐标和纹理坐标
    private static final float[] RECT_COORDINATES = new float[]{
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };
    /**
     * Paired with the quad's vertices in strip order: bottom-left, bottom-right, top-left,
     * top-right. The bottom-left vertex samples texture v = 1, so the image is flipped vertically
     * as it is copied.
     */
    private static final float[] RECT_TEXTURE_COORDINATES = new float[]{
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };

    /**
     * 默认着色器的滤镜接口
     */
    public GLRecordFilter() {
        // Uses the built-in shaders, whose uniform and attribute names match the lookups in
        // initShader.
        this(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * 指定着色器的滤镜接口
     *
     * @param vsh 顶点着色器
     * @param fsh 片段着色器
     */
    public GLRecordFilter(@NonNull String vsh, @NonNull String fsh) {
        this.vertexShader = vsh;
        this.fragmentShader = fsh;
        // All handles start at -1, so drawFrame refuses to draw until initShader has produced a
        // program.
        mProgramHandle = -1;
        mPositionHandle = -1;
        mMvpMatrixHandle = -1;
        mTextureCoordinateHandle = -1;
        mImageTextureHandle = -1;
        mVertexBuffer = GlUtil.createFloatBuffer(RECT_COORDINATES);
        mTextureBuffer = GlUtil.createFloatBuffer(RECT_TEXTURE_COORDINATES);
        Matrix.setIdentityM(mMvpMatrix, 0);
    }

    /**
     * 将纹理绘制到Surface
     *
     * @param frameTextureId 要绘制的纹理ID
     * @param vertexBuffer   顶点坐标
     * @param textureBuffer  纹理坐标
     */
    private void onDrawTexture(int frameTextureId, @NonNull FloatBuffer vertexBuffer, @NonNull FloatBuffer textureBuffer) {
        // 1.绑定顶点坐标
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        // 2.激活顶点坐标
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        // 3.绑定纹理坐标
        GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        // 4.激活纹理坐标
        GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);
        // 5.绑定变换矩阵
        GLES20.glUniformMatrix4fv(mMvpMatrixHandle, 1, false, mMvpMatrix, 0);
        // 6.使能纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // 7.绑定纹理
        GLES20.glBindTexture(getTextureType(), frameTextureId);
        // 8.绑定输入纹理
        GLES20.glUniform1i(mImageTextureHandle, 0);
        // 9.绘制对象
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * 绘制frame
     *
     * @param frameTextureId 当前frame纹理id
     * @return true：绘制成功，false：绘制失败
     */
    public boolean drawFrame(int frameTextureId) {
        // A program handle of 0 or less means initShader has not run, failed, or release has been
        // called. Null buffers likewise mean release has been called.
        if (mProgramHandle <= 0 || mVertexBuffer == null || mTextureBuffer == null) {
            return false;
        }
        // 1.清除屏幕到黑色
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // 2.清除屏幕的颜色buffer
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // 3.使能渲染程序
        GLES20.glUseProgram(mProgramHandle);
        // 4.渲染纹理
        onDrawTexture(frameTextureId, mVertexBuffer, mTextureBuffer);
        // 5.返回True
        return true;
    }

    /**
     * 视频Buffer采用何种类型
     *
     * @return int
     */
    public int getTextureType() {
        // 默认使用2D纹理
        return GLES20.GL_TEXTURE_2D;
    }

    /**
     * 初始化渲染的shader程序
     */
    public void initShader() {
        // 1.获取shader程序句柄
        mProgramHandle = GlUtil.createProgram(vertexShader, fragmentShader);
        // On a failed compile or link, every location stays -1 and drawFrame keeps returning
        // false.
        if (mProgramHandle <= 0) {
            return;
        }
        // 2.获取顶点坐标变量址
        mPositionHandle = GLES20.glGetAttribLocation(mProgramHandle, "position");
        // 3.获取纹理坐标变量址
        mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgramHandle, "inputTextureCoordinate");
        // 4.获取变换矩阵变量地址
        mMvpMatrixHandle = GLES20.glGetUniformLocation(mProgramHandle, "uMVPMatrix");
        // 5.获取输入纹理变量址
        mImageTextureHandle = GLES20.glGetUniformLocation(mProgramHandle, "inputImageTexture");
    }

    /**
     * 释放资源
     */
    public void release() {
        // This needs the same GL context that created the program to be current. The handle is
        // reset to -1 so a second release does not delete it again.
        if (mProgramHandle > 0) {
            GLES20.glDeleteProgram(mProgramHandle);
            mProgramHandle = -1;
        }
        // The buffers are cleared and dropped, so drawFrame refuses to draw even if a program
        // existed.
        if (mVertexBuffer != null) {
            mVertexBuffer.clear();
            mVertexBuffer = null;
        }
        if (mTextureBuffer != null) {
            mTextureBuffer.clear();
            mTextureBuffer = null;
        }
    }

    /**
     * 复制变换矩阵
     *
     * @param matrix    矩阵的数组引用
     * @param offsetIdx 拷贝的数组中，数组头开始的索引
     */
    public void updateMvpMatrix(float[] matrix, int offsetIdx) {
        // A null or too-short array resets to identity instead of copying. Example: a 16-element
        // array at offset 0 is copied, but the same array at offset 4 needs 20 elements and so
        // gives identity.
        if (matrix == null || matrix.length < offsetIdx + 16) {
            Matrix.setIdentityM(mMvpMatrix, 0);
        } else {
            System.arraycopy(matrix, offsetIdx, mMvpMatrix, 0, 16);
        }
    }
}
