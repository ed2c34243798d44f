package com.tencent.monet.api.inputstream;

/**
 * Stand-in for the Monet core (the maker's video post-processing engine): the texture a player draws its frames into,
 * with the frame size. No GL texture stands behind it here; it keeps the sizes it is given.
 */
public class MonetSurfaceTexture {
    private int mBufferWidth;
    private int mBufferHeight;
    private int mWidth;
    private int mHeight;

    public void setDefaultBufferSize(int width, int height) {
        mBufferWidth = width;
        mBufferHeight = height;
    }

    public void width(int width) {
        mWidth = width;
    }

    public void height(int height) {
        mHeight = height;
    }
}
