package com.tencent.tavkit.ciimage;

import com.tencent.tav.coremedia.TextureInfo;

/**
 * Stand-in for TAVKit's CIImage (outside SDK, not served): an image held in a texture, with the flip to apply
 * when it is drawn.
 */
public class CIImage {
    private final TextureInfo textureInfo;
    private boolean flipX;
    private boolean flipY;

    public CIImage(TextureInfo textureInfo) {
        this.textureInfo = textureInfo;
    }

    public TextureInfo getDrawTextureInfo() {
        return textureInfo;
    }

    public void applyFlip(boolean flipX, boolean flipY) {
        this.flipX ^= flipX;
        this.flipY ^= flipY;
    }

    public boolean isFlipX() {
        return flipX;
    }

    public boolean isFlipY() {
        return flipY;
    }
}
