/*
 * Wraps a GaussianBlurEffectFilter as a render-chain node whose filters all draw through the
 * single renderer created in the constructor. It accepts no data updates. It draws only when a
 * configure is set, that configure enables this node class, and the renderer reports that it can
 * render. Its report key defaults to the class name and can be replaced.
 */
package com.tencent.tavcam.base.render.node;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.filter.GaussianBlurEffectFilter;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.protocol.INodeInteract;

/**
 * Gaussian blur
 */
public class GaussianBlurEffectNode extends LightBaseEffectNode {
    private static final String TAG = "GaussianBlurEffectNode";
    private final GaussianBlurEffectFilter effectRender;
    private String reportKey = "GaussianBlurEffectNode";
    private LightFilterConfigure configure;

    public GaussianBlurEffectNode() {
        effectRender = new GaussianBlurEffectFilter();
        effectRender.setDrawToFrameBuffer(true);
    }

    @Override
    public Filter createFilter() {
        return new GaussianBlurFilter();
    }

    @Override
    public String getReportKey() {
        return reportKey;
    }

    @Override
    public boolean needRender() {
        boolean render = configure != null
                && configure.isEnable(GaussianBlurEffectNode.class)
                && effectRender != null
                && effectRender.enableRender();
        return render;
    }

    @Override
    public void setConfigure(LightFilterConfigure configure) {
        this.configure = configure;
    }

    /**
     * From this call on, getReportKey returns the new key.
     */
    public void setReportKey(@NonNull String reportKey) {
        this.reportKey = reportKey;
    }


    @Override
    public INodeInteract getInteract() {
        return this;
    }

    @Override
    public boolean updateData(IData data) {
        // Always false, so the dispatcher offers every IData to the nodes after this one.
        return false;
    }

    /**
     * Creating a filter initializes the shared renderer's shader, and releasing one releases that
     * shared renderer for the whole node.
     */
    public class GaussianBlurFilter implements BaseEffectNode.Filter {
        public GaussianBlurFilter() {
            effectRender.initShader();
        }

        @Override
        public void apply(@NonNull ImageParams params, @NonNull RenderInfo info) {
            effectRender.render(params, info);
        }

        @Override
        public boolean isNeedApply(RenderInfo info) {
            return needRender();
        }

        @Override
        public void release() {
            effectRender.release();
        }
    }
}
