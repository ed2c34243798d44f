package com.tencent.tavkit.ciimage;

import android.opengl.GLES20;

import com.tencent.tav.coremedia.TextureInfo;
import com.tencent.tav.decoder.RenderContext;

/**
 * Stand-in for TAVKit's CIContext (outside SDK, not served), the GL drawing context of a render thread: it makes
 * textures and copies an image into one. TAVKit's renderer is not rebuilt: the copy is a framebuffer blit of the
 * source texture, without its flip.
 */
public class CIContext {
    /** The stand-in keeps no EGL state of its own: it draws on the caller's current GL context. */
    public CIContext(RenderContext renderContext) {
    }

    /** An RGBA GL_TEXTURE_2D of the given size. */
    public static TextureInfo newTextureInfo(int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return new TextureInfo(textures[0], GLES20.GL_TEXTURE_2D, width, height, 0);
    }

    public void convertImageToTexture(CIImage image, TextureInfo destination) {
        TextureInfo source = image.getDrawTextureInfo();
        int[] frameBuffer = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, source.textureType,
                source.textureID, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, destination.textureID);
        GLES20.glCopyTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, 0, 0, destination.width, destination.height);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
    }

    public void release() {
    }
}
