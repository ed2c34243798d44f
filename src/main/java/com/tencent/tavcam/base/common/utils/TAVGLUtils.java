/*
 * Copies a texture's pixels into an ARGB_8888 Bitmap. It attaches the texture to a temporary
 * framebuffer and reads it back with glReadPixels, so the texture's GL context must be current on
 * the calling thread.
 */
package com.tencent.tavcam.base.common.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.tencent.tavcam.base.common.core.TextureInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads textures back from GL.
 */
public class TAVGLUtils {

    /**
     * Reads the texture's pixels into a bitmap on the GL thread; null without a texture.
     */
    public static Bitmap saveBitmap(TextureInfo textureInfo) {
        if (textureInfo == null || textureInfo.width <= 0 || textureInfo.height <= 0) {
            return null;
        }
        int[] frameBuffer = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                textureInfo.textureType, textureInfo.textureID, 0);
        // Four bytes per RGBA pixel: a 100x50 texture needs 20000 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(textureInfo.width * textureInfo.height * 4)
                .order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, textureInfo.width, textureInfo.height, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
        Bitmap bitmap = Bitmap.createBitmap(textureInfo.width, textureInfo.height, Bitmap.Config.ARGB_8888);
        // Resets the position to 0 so the copy starts at the first pixel read.
        pixels.position(0);
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}
