/*
 * Wraps one OpenGL ES offscreen render target: a framebuffer whose colour attachment is an RGBA
 * texture of the given width and height. Drawing goes into the texture, and its id can then be
 * sampled. init creates the GL objects lazily, and bindFrameBuffer calls it on first use. release
 * deletes them, and the next bind creates them again. Every GL call here needs a GL context
 * current on the calling thread.
 */
package com.tencent.ilive.effect.light.render.video;

import android.opengl.GLES20;

public class FrameBuffer {
    /**
     * Only stored and returned by isCanRecycle; nothing else in this class reads it.
     */
    private boolean canRecycle;
    /**
     * One-element arrays holding GL object names; null means not yet created or already released.
     */
    private int[] frameBuffer;
    private int height;
    private int[] texture;
    private int width;

    public FrameBuffer(int width, int height) {
        this(width, height, true);
    }

    public void bindFrameBuffer() {
        if (this.frameBuffer == null || this.texture == null) {
            init();
        }
        // The viewport matches the texture size so draws cover the whole target, and the clear to
        // opaque black drops the previous frame. The framebuffer stays bound until
        // unbindFrameBuffer is called.
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffer[0]);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public int getHeight() {
        return this.height;
    }

    public int getTextureId() {
        int[] textures = this.texture;
        if (textures != null) {
            return textures[0];
        }
        // Before init or after release there is no texture, so -1 is returned.
        return -1;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean init() {
        // If either object already exists, this returns false without any GL call, so repeated
        // calls create no extra names.
        if (this.frameBuffer != null || this.texture != null) {
            return false;
        }
        this.frameBuffer = new int[1];
        this.texture = new int[1];
        int i = 0;
        GLES20.glGenFramebuffers(1, this.frameBuffer, 0);
        GLES20.glGenTextures(this.texture.length, this.texture, 0);
        while (true) {
            int[] textures = this.texture;
            if (i >= textures.length) {
                return true;
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            // A null pixel pointer allocates width×height storage without uploading any data.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.width, this.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffer[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.texture[i], 0);
            // Both bindings are reset to 0, so nothing stays bound to the new objects. The loop
            // runs once because texture has one element.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            i++;
        }
    }

    public boolean isCanRecycle() {
        return this.canRecycle;
    }

    public void release() {
        int[] textures = this.texture;
        if (textures != null) {
            GLES20.glDeleteTextures(1, textures, 0);
            this.texture = null;
        }
        int[] frameBuffers = this.frameBuffer;
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(1, frameBuffers, 0);
            this.frameBuffer = null;
        }
    }

    public void unbindFrameBuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public FrameBuffer(int width, int height, boolean canRecycle) {
        this.width = width;
        this.height = height;
        this.frameBuffer = null;
        this.texture = null;
        this.canRecycle = canRecycle;
    }
}
