package com.tencent.ilive.effect.light.render.node;

import com.tencent.tavkit.composition.video.RenderInfo;

import org.jetbrains.annotations.NotNull;

/**
 * A node of the effect chain: its place in the render order and the filter that draws it on the render thread.
 */
public abstract class BaseEffectNode {
    /** -1: no order set; RenderEffectDispatcher then takes the default order of the node's class. */
    private int mNodeIndex = -1;

    public abstract Filter createFilter();

    public abstract String getReportKey();

    public String getEffectId() {
        return getReportKey();
    }

    public int getNodeIndex() {
        return mNodeIndex;
    }

    public void setNodeIndex(int nodeIndex) {
        mNodeIndex = nodeIndex;
    }

    public void release() {
    }

    /**
     * Draws the node's effect over the first image of the frame, on the render thread.
     */
    public interface Filter {
        void apply(@NotNull ImageParams rendererVideoFrames, @NotNull RenderInfo renderInfo);

        boolean isNeedApply(RenderInfo renderInfo);

        void release();
    }
}
