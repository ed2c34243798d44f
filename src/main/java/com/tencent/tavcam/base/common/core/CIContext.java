/*
 * Draws images into textures on the render thread's GL context. newTextureInfo makes an empty RGBA
 * texture of a given size. convertImageToTexture renders an image's texture into a destination,
 * keeping the image's flip, through a framebuffer it makes and deletes on each call. The copy
 * filter is made on first use and kept between calls; release frees it, and the next conversion
 * makes a new one.
 */
package com.tencent.tavcam.base.common.core;

import android.opengl.GLES20;

import com.tencent.tavcam.base.render.filter.CropFrameFilter;
import com.tencent.tavcam.base.render.utils.FrameBuffer;

/**
 * The GL drawing context of the render thread: it makes textures and draws images into them.
 */
public class CIContext {

    /**
     * Null until the first conversion, and null again after release.
     */
    private CropFrameFilter copyFilter;

    /**
     * Makes an RGBA GL_TEXTURE_2D of the given size.
     */
    public static TextureInfo newTextureInfo(int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        FrameBuffer.allocTexture(textures[0], width, height);
        return new TextureInfo(textures[0], GLES20.GL_TEXTURE_2D, width, height, 0);
    }

    /**
     * Draws the image, with its flip, into the destination texture.
     */
    public void convertImageToTexture(CIImage image, TextureInfo destination) {
        TextureInfo source = image.getDrawTextureInfo();
        if (copyFilter == null) {
            copyFilter = new CropFrameFilter();
        }
        int[] frameBuffer = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        // The destination is attached to a temporary framebuffer so the filter's draw lands in it.
        // The viewport is set to the destination size so the whole texture is covered.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, destination.textureID, 0);
        GLES20.glViewport(0, 0, destination.width, destination.height);
        copyFilter.setFlip(image.isFlipX(), image.isFlipY());
        copyFilter.setInputTextureSize(source.width, source.height);
        copyFilter.render(source.textureID, destination.width, destination.height);
        // Rebinds the default framebuffer and deletes the temporary one; the destination texture
        // keeps the drawn pixels.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
    }

    public void release() {
        if (copyFilter != null) {
            copyFilter.release();
            copyFilter = null;
        }
    }
}
