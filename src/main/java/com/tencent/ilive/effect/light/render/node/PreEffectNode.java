/*
 * Runs an OESTextureEffectFilter that draws each frame into a framebuffer, using flip and rotation
 * flags held by the node. PreEffectFilter sends every frame to the shared renderer, changes the
 * flags through the node, and on release frees the renderer and resets the flip flags.
 * getTextureId and getTextureMatrix expose the renderer's latest output to outside callers.
 */
package com.tencent.ilive.effect.light.render.node;

import com.tencent.ilive.effect.light.render.filter.OESTextureEffectFilter;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.video.RenderInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 基础数据处理节点，该节点主要是完成 oes 转 2D 的处理及翻转
 */

public class PreEffectNode extends BaseEffectNode {
    private static final String TAG = "PreEffectNode";
    private boolean mAccompanyRotation;
    private boolean mFlipX;
    /**
     * The Y flip starts on and release sets it back on; the X flip and accompany rotation start
     * off.
     */
    private boolean mFlipY = true;
    private OESTextureEffectFilter mPreEffectRender;

    public PreEffectNode() {
        mPreEffectRender = new OESTextureEffectFilter();
        mPreEffectRender.setDrawToFrameBuffer(true);
        // Pushes the initial flags so the renderer is configured before any frame.
        flipAndRotateFilter();
    }

    private void flipAndRotateFilter() {
        mPreEffectRender.setFlipAndRotation(mFlipX, mFlipY, mAccompanyRotation);
    }

    public int getTextureId() {
        CIImage outputImage = mPreEffectRender.getOutputImage();
        // Returns 0 when the renderer has no output image yet.
        return outputImage == null ? 0 : outputImage.getDrawTextureInfo().textureID;
    }

    public float[] getTextureMatrix() {
        return mPreEffectRender.getTextureMatrix();
    }

    @Override
    public Filter createFilter() {
        return new PreEffectFilter();
    }

    @Override
    public String getReportKey() {
        return TAG;
    }

    public class PreEffectFilter implements Filter {

        public PreEffectFilter() {
            // Shader setup happens each time a filter is created, before any apply call.
            mPreEffectRender.initShader();
        }

        /**
         * Only the X flip and accompany rotation change here; the Y flip keeps its current value.
         */
        public void updateFlipAndRotation(boolean flipX, boolean accompanyRotation) {
            PreEffectNode.this.mFlipX = flipX;
            PreEffectNode.this.mAccompanyRotation = accompanyRotation;
            PreEffectNode.this.flipAndRotateFilter();
        }

        @Override
        public void apply(@NotNull ImageParams rendererVideoFrames, @NotNull RenderInfo renderInfo) {
            mPreEffectRender.render(rendererVideoFrames, renderInfo);
        }

        @Override
        public boolean isNeedApply(RenderInfo renderInfo) {
            // This filter always runs, whatever the render info.
            return true;
        }

        @Override
        public void release() {
            mPreEffectRender.release();
            // Resets the stored flags to their defaults; they reach the renderer the next time
            // flipAndRotateFilter runs.
            PreEffectNode.this.mFlipX = false;
            PreEffectNode.this.mFlipY = true;
        }
    }
}
