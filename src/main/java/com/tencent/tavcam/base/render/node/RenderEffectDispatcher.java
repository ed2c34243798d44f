/*
 * Holds an ordered list of effect nodes and runs them as a chain. initRender turns each node into
 * a Filter. render applies, in order, each filter that wants the frame and then reports the result
 * to a listener. updateData offers data to the nodes until one accepts it. Nodes must be added
 * before initRender, because filters are built only at that point.
 */
package com.tencent.tavcam.base.render.node;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.tencent.tavcam.base.common.core.CIImage;
import com.tencent.tavcam.base.common.core.RenderInfo;
import com.tencent.tavcam.base.render.context.ImageParams;
import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.protocol.ICameraHandler;
import com.tencent.tavcam.base.render.protocol.INodeInteract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RenderEffectDispatcher {
    private static final String TAG = "RenderEffectDispatcher";

    @VisibleForTesting
    public CopyOnWriteArrayList<LightBaseEffectNode> mEffectNodes = new CopyOnWriteArrayList<>();
    private RenderDataListener mRenderDataListener;

    private final List<BaseEffectNode.Filter> mFilters = new ArrayList<>();

    private void notifyFrameAvailable(@NonNull ImageParams params, @NonNull RenderInfo renderInfo) {
        CIImage ciImage = null;
        // With no video channel images, the listener receives a null image.
        if (params.videoChannelImages.size() > 0) {
            ciImage = params.videoChannelImages.get(0).getImage();
        }
        // Converts microseconds to nanoseconds, e.g. 33,333 µs becomes 33,333,000.
        long timestamp = renderInfo.getTime().getTimeUs() * 1000;

        if (mRenderDataListener != null) {
            mRenderDataListener.onFrameAvailable(ciImage, timestamp);
        }
    }

    /**
     * 渲染节点在增加的时候需要设定好顺序
     */
    public void addNode(LightBaseEffectNode node) {
        // Duplicates are ignored, so each node appears once and the order of addition is the
        // render order.
        if (!mEffectNodes.contains(node)) {
            mEffectNodes.add(node);
        }
    }

    public INodeInteract getInteract(Class<? extends INodeInteract> interact) {
        for (INodeInteract node : mEffectNodes) {
            // Returns the first node, in order of addition, whose interact object is the requested
            // type or a subtype of it.
            if (interact.isAssignableFrom(node.getInteract().getClass())) {
                return node.getInteract();
            }
        }
        return null;
    }

    public void initRender() {
        // Each call appends one new filter per node to mFilters.
        ArrayList<LightBaseEffectNode> effectNode = new ArrayList<>(mEffectNodes);
        if (effectNode.isEmpty()) {
            return;
        }
        for (LightBaseEffectNode node : effectNode) {
            mFilters.add(node.createFilter());
        }
    }


    public void release() {
        // Nodes are released before the filters; the node list is kept and only the filters are
        // cleared.
        for (LightBaseEffectNode node : mEffectNodes) {
            node.release();
        }

        for (BaseEffectNode.Filter filter : mFilters) {
            filter.release();
        }
        mFilters.clear();
    }

    public void render(@NonNull ImageParams params, @NonNull RenderInfo info) {
        for (BaseEffectNode.Filter node : mFilters) {
            if (node.isNeedApply(info)) {
                node.apply(params, info);
            }
        }
        notifyFrameAvailable(params, info);
    }

    public void setCameraHandler(ICameraHandler cameraHandler) {
        for (LightBaseEffectNode node : mEffectNodes) {
            node.setCameraHandler(cameraHandler);
        }
    }

    public void setRenderDataListener(RenderDataListener listener) {
        mRenderDataListener = listener;
    }

    public void updateData(IData data) {
        for (LightBaseEffectNode node : mEffectNodes) {
            // Stops at the first node that accepts the data, so later nodes never see it.
            if (node.updateData(data)) {
                break;
            }
        }
    }
}
