/*
 * Draws an external OES texture through a vertex stage that applies a texture-coordinate matrix
 * and an MVP matrix. Both matrices start as identity and are changed through getTextureMatrix and
 * setFlip. onDrawBegin uploads them on every draw, using the uniform locations that initShader
 * looked up.
 */
package com.tencent.tavcam.base.render.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

public class OESTextureEffectFilter extends GLEffectFilter {

    public static final String KEY_TEXTURE_MATRIX = "uTextureMatrix";
    public static final String KEY_MVP_MATRIX = "uMVPMatrix";

    public static final String VERTEX_SHADER =
            "uniform mat4 " + KEY_MVP_MATRIX + ";\n" +
                    "uniform mat4 " + KEY_TEXTURE_MATRIX + ";\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = uMVPMatrix * position;\n" +
                    "    textureCoordinate = (" + KEY_TEXTURE_MATRIX + " * inputTextureCoordinate).xy;\n" +
                    "}\n";

    /**
     * Sampling needs the GL_OES_EGL_image_external extension and a samplerExternalOES sampler; a
     * plain sampler2D can't read this texture type.
     */
    public static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}\n";

    private int mTransformMatrixHandle;
    private int mMvpMatrixHandle;

    private final float[] mTextureMatrix = new float[16];
    private final float[] mMvpMatrix = new float[16];

    @Override
    public int getTextureType() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }


    public OESTextureEffectFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        Matrix.setIdentityM(mTextureMatrix, 0);
        Matrix.setIdentityM(mMvpMatrix, 0);
    }

    /**
     * Returns the live array, so values the caller writes into it are used at the next draw.
     */
    public float[] getTextureMatrix() {
        return mTextureMatrix;
    }

    @Override
    public void initShader() {
        super.initShader();
        if (programAvailable()) {
            mTransformMatrixHandle = getUniformLocation(KEY_TEXTURE_MATRIX);
            mMvpMatrixHandle = getUniformLocation(KEY_MVP_MATRIX);
        }
    }


    @Override
    public void onDrawBegin() {
        super.onDrawBegin();
        // Both matrices are uploaded each draw, so changes made between frames take effect without
        // extra calls.
        GLES20.glUniformMatrix4fv(mTransformMatrixHandle, 1, false, mTextureMatrix, 0);
        GLES20.glUniformMatrix4fv(mMvpMatrixHandle, 1, false, mMvpMatrix, 0);
    }

    /**
     * Resets to identity before scaling, so each call replaces any earlier flip rather than
     * stacking on it; a -1 factor mirrors the quad across that axis in clip space.
     */
    public void setFlip(boolean flipX, boolean flipY) {
        Matrix.setIdentityM(mMvpMatrix, 0);
        Matrix.scaleM(mMvpMatrix, 0, flipX ? -1 : 1, flipY ? -1 : 1, 1);
    }

}
