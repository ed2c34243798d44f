/*
 * Front node that draws through an OESTextureEffectFilter into a frame buffer. Unlike the other
 * nodes it skips the configure check and always renders, ignores data updates, and exposes the
 * renderer's texture matrix.
 */
package com.tencent.tavcam.base.render.node;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.filter.OESTextureEffectFilter;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.protocol.INodeInteract;

/**
 * 前置节点
 */
public class PreEffectNode extends LightBaseEffectNode {
    private static final String TAG = "PreEffectNode";

    private final OESTextureEffectFilter mPreEffectRender;

    public PreEffectNode() {
        mPreEffectRender = new OESTextureEffectFilter();
        mPreEffectRender.setDrawToFrameBuffer(true);
        // The flip setting is fixed here and applies to every frame this node draws.
        mPreEffectRender.setFlip(false, true);
    }

    /**
     * Delegates to the renderer, so the values come from OESTextureEffectFilter.
     */
    public float[] getTextureMatrix() {
        return mPreEffectRender.getTextureMatrix();
    }

    @Override
    public Filter createFilter() {
        return new PreEffectFilter();
    }

    @Override
    public INodeInteract getInteract() {
        return this;
    }

    @Override
    public String getReportKey() {
        return "PreEffectNode";
    }

    /**
     * 前置不经过 Configure过滤，固，提供空方法
     */
    @Override
    public void setConfigure(LightFilterConfigure configure) {
    }

    @Override
    public boolean needRender() {
        // Always true, so PreEffectFilter applies on every render pass whatever the configuration.
        return true;
    }

    @Override
    public boolean updateData(IData data) {
        return false;
    }


    /**
     * Creating a filter initializes the shared renderer's shader, and release frees that same
     * renderer.
     */
    public class PreEffectFilter implements BaseEffectNode.Filter {
        public PreEffectFilter() {
            mPreEffectRender.initShader();
        }

        @Override
        public void apply(@NonNull ImageParams params, @NonNull RenderInfo info) {
            mPreEffectRender.render(params, info);
        }

        @Override
        public boolean isNeedApply(RenderInfo info) {
            return needRender();
        }

        @Override
        public void release() {
            mPreEffectRender.release();
        }
    }
}
