/*
 * A SurfaceTexture whose timestamp and transform matrix come from fields kept here rather than
 * from the latest frame: setTimeStampNano feeds getTimestamp, and getTransformMatrix copies
 * mSTMatrix out. swapGLTexture raises an isUpdating flag, which updateTexImage clears once the new
 * image is latched.
 */
package com.tencent.tavcam.base.camera;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;

/**
 * 相机预览，用于相机外部纹理和SurfaceTexture之间的切换
 *
 */
public class CaptureSurfaceTexture extends SurfaceTexture {

    /**
     * Only the texName constructor sets this to identity; the other constructors leave it all
     * zeros. getMatrix hands out this same array, so writes to it change what getTransformMatrix
     * copies.
     */
    private final float[] mSTMatrix = new float[16];
    private long mNsecs;
    private boolean isUpdating = false;

    @TargetApi(26)
    public CaptureSurfaceTexture(boolean singleBufferMode) {
        super(singleBufferMode);
    }

    public CaptureSurfaceTexture(int texName) {
        super(texName);
        Matrix.setIdentityM(mSTMatrix, 0);
    }

    public CaptureSurfaceTexture(int texName, boolean singleBufferMode) {
        super(texName, singleBufferMode);
    }

    /**
     * Copies only when both arrays are non-null, non-empty and of equal length; otherwise dst is
     * left unchanged.
     */
    private void updateMatrix(float[] src, float[] dst) {
        int lengthSrc = 0;
        int lengthDst = 0;
        if (src != null && dst != null) {
            lengthSrc = src.length;
            lengthDst = dst.length;
        }

        if (lengthSrc != 0 && lengthDst != 0) {
            if (lengthSrc != lengthDst) {
                return;
            }
            System.arraycopy(src, 0, dst, 0, dst.length);
        }
    }

    public float[] getMatrix() {
        return mSTMatrix;
    }

    @Override
    public long getTimestamp() {
        return this.mNsecs;
    }

    @Override
    public void getTransformMatrix(float[] mtx) {
        this.updateMatrix(mSTMatrix, mtx);
    }

    public boolean isUpdating() {
        return isUpdating;
    }

    public void setTimeStampNano(long nsecs) {
        this.mNsecs = nsecs;
    }

    public void swapGLTexture() {
        isUpdating = true;
    }

    @Override
    public void updateTexImage() {
        super.updateTexImage();
        isUpdating = false;
    }

}
