package com.tencent.falco.base.libapi.effect;

/**
 * A video frame on its way through the effects: its texture, sizes, rotation, mirroring and camera.
 */
public class EffectFrame implements Cloneable {
    public int format;
    public int textureId;
    public int width;
    public int height;
    public int dstWidth;
    public int dstHeight;
    public int rotate;
    public boolean flip;
    public int cameraId;

    @Override
    public EffectFrame clone() {
        try {
            return (EffectFrame) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
