/*
 * Samples a camera external texture, positioning the quad through an MVP matrix and mapping its
 * coordinates through a texture matrix, both starting as identity. initShader adds the two matrix
 * uniform locations to the base ones, and onDrawBegin uploads both matrices on every draw.
 * setFlipAndRotation rebuilds the MVP matrix, and getTextureMatrix exposes the texture matrix
 * array for callers to fill.
 */
package com.tencent.ilive.effect.light.render.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Samples a camera external texture, of type GL_TEXTURE_EXTERNAL_OES, which the
 * samplerExternalOES shader requires.
 */
public class OESTextureEffectFilter extends GLEffectFilter {
    public static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 textureCoordinate;\nuniform samplerExternalOES inputImageTexture;\nvoid main() {\n    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}\n";
    public static final String KEY_MVP_MATRIX = "uMVPMatrix";
    public static final String KEY_TEXTURE_MATRIX = "uTextureMatrix";
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nuniform mat4 uTextureMatrix;\nattribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\nvoid main() {\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = (uTextureMatrix * inputTextureCoordinate).xy;\n}\n";
    private int mMvpMatrixHandle;
    /**
     * 4x4 matrices in the column-major order used by android.opengl.Matrix.
     */
    private float[] mMvpMatrix = new float[16];
    private float[] mTextureMatrix = new float[16];
    private int mTransformMatrixHandle;

    public OESTextureEffectFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        Matrix.setIdentityM(this.mTextureMatrix, 0);
        Matrix.setIdentityM(this.mMvpMatrix, 0);
    }

    /**
     * Returns the array itself, so writes by a caller take effect on the next draw.
     */
    public float[] getTextureMatrix() {
        return this.mTextureMatrix;
    }

    @Override
    public void initShader() {
        // The base call comes first so the program exists before the matrix uniforms are looked
        // up.
        super.initShader();
        if (programAvailable()) {
            this.mTransformMatrixHandle = getUniformLocation(KEY_TEXTURE_MATRIX);
            this.mMvpMatrixHandle = getUniformLocation(KEY_MVP_MATRIX);
        }
    }

    @Override
    public void onDrawBegin() {
        super.onDrawBegin();
        // GLES 2.0 requires the transpose argument to be false.
        GLES20.glUniformMatrix4fv(this.mTransformMatrixHandle, 1, false, this.mTextureMatrix, 0);
        GLES20.glUniformMatrix4fv(this.mMvpMatrixHandle, 1, false, this.mMvpMatrix, 0);
    }

    /**
     * Resets the MVP matrix to identity and then scales it, so calls replace rather than stack;
     * flipX true and flipY false give a scale of (-1, 1), mirroring the image horizontally.
     */
    public void setFlipAndRotation(boolean flipX, boolean flipY, boolean accompanyRotation) {
        float scaleX;
        Matrix.setIdentityM(this.mMvpMatrix, 0);
        float[] mvpMatrix = this.mMvpMatrix;
        float scaleY = -1.0f;
        if (flipX) {
            scaleX = -1.0f;
        } else {
            scaleX = 1.0f;
        }
        if (!flipY) {
            scaleY = 1.0f;
        }
        Matrix.scaleM(mvpMatrix, 0, scaleX, scaleY, 1.0f);
        if (accompanyRotation) {
            // rotateM and scaleM multiply on the right, so each vertex gets the fixed scale first,
            // then the 90 degree turn about z, then the flip.
            Matrix.rotateM(this.mMvpMatrix, 0, 90.0f, 0.0f, 0.0f, 1.0f);
            Matrix.scaleM(this.mMvpMatrix, 0, 0.78f, 2.535f, 1.0f);
        }
    }

    @Override
    public int getTextureType() {
        // Makes the base bindTexture bind to the external OES target that samplerExternalOES
        // needs.
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}
