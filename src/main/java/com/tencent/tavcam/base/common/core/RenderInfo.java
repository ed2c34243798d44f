package com.tencent.tavcam.base.common.core;

/**
 * What a filter needs to render one frame: the frame's time, the render size and the GL context.
 */
public class RenderInfo {

    private final CMTime time;
    private final CGSize renderSize;
    private final CIContext ciContext;

    public RenderInfo(CMTime time, CGSize renderSize, CIContext ciContext) {
        this.time = time;
        this.renderSize = renderSize;
        this.ciContext = ciContext;
    }

    public CMTime getTime() {
        return time;
    }

    public CGSize getRenderSize() {
        return renderSize;
    }

    public CIContext getCiContext() {
        return ciContext;
    }
}
