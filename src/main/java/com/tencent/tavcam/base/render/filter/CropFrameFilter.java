/*
 * Draws an input texture into an output of another size so that it fills the output while keeping
 * its aspect ratio, cropping the overflow, and can mirror it. Callers set the input size with
 * setInputTextureSize, and render sets the output size from its own arguments; either setter
 * recomputes the crop matrix. The vertex shader applies the flip matrix first and then the crop
 * scale, while the base class's pass-through fragment shader samples the texture.
 */
package com.tencent.tavcam.base.render.filter;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.tencent.tavcam.base.common.log.Logger;

import java.util.Locale;

/**
 * 输入纹理尺寸可变
 */
public class CropFrameFilter extends GLEffectFilter {
    private static final String TAG = "CropFrameFilter";
    private static final String VERTEX_SHADER = "precision highp float;\n" +
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "uniform mat4 flipMatrix;\n" +
            "uniform mat4 cropMatrix;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main(void) {\n" +
            "    gl_Position = cropMatrix * flipMatrix * position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";

    private static final String KEY_CROP_MATRIX = "cropMatrix";
    private static final String KEY_FLIP_MATRIX = "flipMatrix";

    private int cropMatrixHandle;
    private int flipMatrixHandle;
    /**
     * Both start as identity, so until a size or flip is set the quad is drawn unscaled and
     * unmirrored.
     */
    private final float[] cropMatrix = new float[16];
    private final float[] flipMatrix = new float[16];

    private int inputTextureWidth;
    private int inputTextureHeight;
    private int outputWidth;
    private int outputHeight;

    public CropFrameFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        Matrix.setIdentityM(cropMatrix, 0);
        Matrix.setIdentityM(flipMatrix, 0);
    }

    /**
     * 适应宽高的mvp矩阵，裁切
     */
    private void adjustMvpMatrix() {
        // Only negative sizes skip the update, and the previous matrix then stays in place.
        if (inputTextureWidth < 0 || inputTextureHeight < 0
                || outputWidth < 0 || outputHeight < 0) {
            return;
        }
        float scaleWidth = outputWidth * 1f / inputTextureWidth;
        float scaleHeight = outputHeight * 1f / inputTextureHeight;
        // The larger factor makes the scaled input cover the output on both axes. Example: input
        // 1000x500 and output 500x500 give factors 0.5 and 1.0, so scale is 1.0 and the scaled
        // size is 1000x500.
        float scale = Math.max(scaleWidth, scaleHeight);
        float scaleWidthResult = inputTextureWidth * (scale);
        float scaleHeightResult = inputTextureHeight * (scale);

        Logger.d(TAG, String.format(Locale.getDefault(), "size(%1.0f,%1.0f),scale(%f,%f),mat(%f,%f)",
                scaleWidthResult, scaleHeightResult,
                scaleWidth, scaleHeight,
                scaleWidthResult / outputWidth, scaleHeightResult / outputHeight
        ));

        Matrix.setIdentityM(cropMatrix, 0);
        // The quad spans the whole output, so this scale stretches it past the edges; in the
        // example x is scaled by 2 and y by 1, so a quarter of the width falls outside on each
        // side and is cropped.
        Matrix.scaleM(cropMatrix, 0, scaleWidthResult / outputWidth, scaleHeightResult / outputHeight, 1);
    }

    public void setFlip(boolean flipH, boolean flipV) {
        Matrix.setIdentityM(flipMatrix, 0);
        // A negative scale on an axis mirrors the quad's positions about the centre, which mirrors
        // the drawn image.
        Matrix.scaleM(flipMatrix, 0, flipH ? -1 : 1, flipV ? -1 : 1, 1);
    }

    public void setInputTextureSize(int width, int height) {
        // Unchanged sizes return early, so the matrix is recomputed and logged only on a real
        // change.
        if (inputTextureWidth == width && inputTextureHeight == height) {
            return;
        }
        inputTextureWidth = width;
        inputTextureHeight = height;
        adjustMvpMatrix();
    }

    public void setOutputSize(int width, int height) {
        if (outputWidth == width && outputHeight == height) {
            return;
        }
        outputWidth = width;
        outputHeight = height;
        adjustMvpMatrix();
    }

    @Override
    public void initShader() {
        // render calls this on every frame, so the early return stops the program and uniform
        // locations from being rebuilt.
        if (programAvailable()) {
            return;
        }
        super.initShader();
        cropMatrixHandle = getUniformLocation(KEY_CROP_MATRIX);
        flipMatrixHandle = getUniformLocation(KEY_FLIP_MATRIX);
    }

    @Override
    public void onDrawBegin() {
        super.onDrawBegin();
        // This runs inside drawFrame after useProgram, so the current matrices reach the program
        // in use on every draw, including flips set between frames.
        GLES20.glUniformMatrix4fv(cropMatrixHandle, 1, false, cropMatrix, 0);
        GLES20.glUniformMatrix4fv(flipMatrixHandle, 1, false, flipMatrix, 0);
    }

    @Override
    public int render(int inputTextureId, int width, int height) {
        initShader();
        setOutputSize(width, height);
        if (!programAvailable()) {
            // Without a program the input passes through unchanged.
            return inputTextureId;
        }
        if (drawToFbo) {
            bindFrameBuffer(width, height);
        }

        useProgram();
        drawFrame(inputTextureId);

        return drawToFbo ? mFrameBuffer.getTextureId() : inputTextureId;
    }
}
