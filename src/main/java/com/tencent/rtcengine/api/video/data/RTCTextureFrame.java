/*
 * Immutable GL texture frame. The private constructor copies the Builder's values, so each build()
 * yields a separate frame.
 */
package com.tencent.rtcengine.api.video.data;

/**
 * A video frame held in a GL texture: texture type, size, texture id and the EGL context it belongs to.
 */
public class RTCTextureFrame extends RTCVideoFrameBase {
    private final int mTextureType;
    private final int mWidth;
    private final int mHeight;
    /**
     * Typed as Object and filled from setTextureWithContext14 with an android.opengl.EGLContext;
     * null until that call.
     */
    private final Object mEglContext;
    private final int mTextureId;

    private RTCTextureFrame(Builder builder) {
        mTextureType = builder.mTextureType;
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mEglContext = builder.mEglContext;
        mTextureId = builder.mTextureId;
    }

    public static class Builder {
        private int mTextureType;
        private int mWidth;
        private int mHeight;
        private Object mEglContext;
        private int mTextureId;

        public Builder setTextureType(int textureType) {
            mTextureType = textureType;
            return this;
        }

        /**
         * Without this call, both dimensions stay 0.
         */
        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        /**
         * Takes the context and the texture id together, since a GL texture id only names a
         * texture within its context.
         */
        public Builder setTextureWithContext14(android.opengl.EGLContext eglContext, int textureId) {
            mEglContext = eglContext;
            mTextureId = textureId;
            return this;
        }

        public RTCTextureFrame build() {
            return new RTCTextureFrame(this);
        }
    }
}
