/*
 * Owns one framebuffer with a fixed-size RGBA texture as its colour attachment. Construct it, call
 * init with a GL context current, then bind it to draw and read the result through getTextureId.
 * Before init both ids are 0, so binding would target the default framebuffer. allocTexture also
 * works on its own for any 2D texture. release deletes both objects.
 */
package com.tencent.tavcam.base.render.utils;

import android.opengl.GLES20;

/**
 * A GL framebuffer drawing into its own RGBA texture of a fixed size.
 */
public class FrameBuffer {

    private final int width;
    private final int height;
    private final int[] frameBufferId = new int[1];
    private final int[] textureId = new int[1];

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static void allocTexture(int texture, int width, int height) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Null data only reserves storage; the contents are undefined until something is drawn.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Linear filtering without mipmaps and edge clamping keep the texture complete at any
        // size, including sizes that are not powers of two, under ES2.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbinds so later texture calls do not change this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void init() {
        GLES20.glGenTextures(1, textureId, 0);
        allocTexture(textureId[0], width, height);
        GLES20.glGenFramebuffers(1, frameBufferId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void bindFrameBuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId[0]);
        // The viewport follows the buffer size, so a full-screen quad fills the whole texture.
        GLES20.glViewport(0, 0, width, height);
    }

    public void unbindFrameBuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getTextureId() {
        return textureId[0];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void release() {
        GLES20.glDeleteFramebuffers(1, frameBufferId, 0);
        GLES20.glDeleteTextures(1, textureId, 0);
    }
}
