package com.tencent.tavcam.base.render.protocol;

import com.tencent.tavcam.base.protocol.listener.SnapshotListener;
import com.tencent.tavcam.base.render.listener.RenderDataListener;

import java.util.Map;

/**
 * The rendered frames and figures of the render chain.
 */
public interface IRenderDataProvider {

    void setRenderDataListener(RenderDataListener renderDataListener);

    void getPreviewBitmap(SnapshotListener listener, int scale);

    Map<String, Float> getPerformanceData();
}
