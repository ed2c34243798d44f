package com.tencent.tavkit.composition.video;

import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tavkit.ciimage.CIContext;

/**
 * Stand-in for TAVKit's RenderInfo (outside SDK, not served): what a filter needs to draw one frame, its time, the
 * render size and the GL context.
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

    public CIContext getCiContext() {
        return ciContext;
    }

    public int getRenderWidth() {
        return renderSize == null ? 0 : (int) renderSize.width;
    }

    public int getRenderHeight() {
        return renderSize == null ? 0 : (int) renderSize.height;
    }
}
