/*
 * Minimum face size as fractions of image height and width, with 0.5 meaning half the image.
 */
package com.tencent.tavcam.uibusiness.camera.face;

public class LightLimitFaceSize {
    private final float height;          // 高
    private final float width;           // 宽

    public LightLimitFaceSize(float height, float width) {
        this.height = height;
        this.width = width;
    }

    public final float getHeight() {
        return height;
    }

    public final float getWidth() {
        return width;
    }
}
