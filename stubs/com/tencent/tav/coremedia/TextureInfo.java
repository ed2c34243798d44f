package com.tencent.tav.coremedia;

import android.opengl.GLES20;

/**
 * Stand-in for TAV's TextureInfo (outside SDK, not served): a GL texture, its id, target and size.
 */
public class TextureInfo {
    public final int textureID;
    public final int textureType;
    public final int width;
    public final int height;
    public final int preferRotation;

    public TextureInfo(int textureID, int textureType, int width, int height, int preferRotation) {
        this.textureID = textureID;
        this.textureType = textureType;
        this.width = width;
        this.height = height;
        this.preferRotation = preferRotation;
    }

    public void release() {
        GLES20.glDeleteTextures(1, new int[]{textureID}, 0);
    }
}
