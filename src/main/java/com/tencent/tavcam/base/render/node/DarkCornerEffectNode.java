/*
 * Wraps a DarkCornerEffectFilter as a render-chain node. The node owns one renderer, receives
 * DarkCornerData through updateData, and hands out DarkCornerFilter objects that all draw with
 * that same renderer. A frame is drawn only when a configure has been set, that configure enables
 * this node class, and the renderer itself reports that it can render.
 */
package com.tencent.tavcam.base.render.node;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.filter.DarkCornerEffectFilter;
import com.tencent.tavcam.base.render.model.DarkCornerData;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.protocol.INodeInteract;

/**
 * dark corner effect node
 */
public class DarkCornerEffectNode extends LightBaseEffectNode {
    private static final String TAG = "DarkCornerEffectNode";
    private final String reportKey = "DarkCornerEffectNode";
    private final DarkCornerEffectFilter effectRender;
    private LightFilterConfigure configure;

    public DarkCornerEffectNode() {
        effectRender = new DarkCornerEffectFilter();
        effectRender.setDrawToFrameBuffer(true);
    }

    @Override
    public Filter createFilter() {
        return new DarkCornerFilter();
    }

    @Override
    public String getReportKey() {
        return reportKey;
    }

    @Override
    public boolean needRender() {
        // False until setConfigure has been called with a non-null configure.
        boolean render = configure != null
                && configure.isEnable(DarkCornerEffectNode.class)
                && effectRender != null
                && effectRender.enableRender();
        return render;
    }

    @Override
    public void setConfigure(LightFilterConfigure configure) {
        this.configure = configure;
    }

    @Override
    public boolean updateData(IData data) {
        // The match is by exact class identity, so data meant for other nodes returns false and
        // the dispatcher moves on to the next node.
        if (data.getNodeType() == DarkCornerEffectNode.class) {
            effectRender.updateData((DarkCornerData) data);
            return true;
        }
        return false;
    }

    @Override
    public INodeInteract getInteract() {
        return this;
    }

    /**
     * Shares the enclosing node's renderer, so releasing any one filter releases the renderer used
     * by the node and by every other filter it created.
     */
    public class DarkCornerFilter implements BaseEffectNode.Filter {
        public DarkCornerFilter() {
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
