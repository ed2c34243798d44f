package com.tencent.tavcam.base.render.node;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.protocol.INodeInteract;

/**
 * An effect of the render chain: its settings and data, and the filter that draws it on the
 * render thread.
 */
public abstract class BaseEffectNode {

    public abstract Filter createFilter();

    public abstract String getReportKey();

    public abstract boolean needRender();

    public abstract void setConfigure(LightFilterConfigure configure);

    /**
     * True when the data was for this node and taken.
     */
    public abstract boolean updateData(IData data);

    public abstract INodeInteract getInteract();

    public void release() {
    }

    /**
     * Draws the effect over the first image of the params, on the render thread.
     */
    public interface Filter {

        void apply(@NonNull ImageParams params, @NonNull RenderInfo info);

        boolean isNeedApply(RenderInfo info);

        void release();
    }
}
