package com.tencent.tav.coremedia;

/**
 * Stand-in for TAV's CGSize (outside SDK, not served): a width and height in pixels.
 */
public class CGSize {
    public float width;
    public float height;

    public CGSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
