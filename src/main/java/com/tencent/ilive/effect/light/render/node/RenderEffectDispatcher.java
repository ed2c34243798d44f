/*
 * Keeps the set of effect nodes and turns them into an ordered filter chain that each frame passes
 * through. A node joins only with an order index, taken from the node itself or from
 * RenderEffectNodeOrderUtils by simple class name. initRender sorts a snapshot of the nodes by
 * that index and asks each node for a new filter. render applies every filter whose isNeedApply is
 * true, in index order, then reports the first channel image and its time in nanoseconds to the
 * record listener. Adding or removing a node changes the chain only when initRender runs again.
 */
package com.tencent.ilive.effect.light.render.node;

import androidx.annotation.VisibleForTesting;

import com.tencent.ilive.effect.light.render.listerner.RecordListener;
import com.tencent.ilive.effect.light.render.utils.LightLog;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.video.RenderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 效果分发
 *
 */
public class RenderEffectDispatcher {
    private static final String TAG = "RenderEffectDispatcher";
    @VisibleForTesting
    public CopyOnWriteArrayList<BaseEffectNode> mEffectNodes = new CopyOnWriteArrayList<>();
    /**
     * Rebuilt by initRender; this is the chain that render walks, in node-index order.
     */
    private List<BaseEffectNode.Filter> mFilters = new ArrayList<>();
    private RecordListener mRecordListener;

    /**
     * 将渲染后的首个画面通知给录制监听，时间戳单位为纳秒
     */
    private void notifyFrameAvailable(@NotNull ImageParams rendererVideoFrames, @NotNull RenderInfo renderInfo) {
        // Null is reported when there are no channel images.
        CIImage outCIImage = rendererVideoFrames.videoChannelImages.size() > 0 ? rendererVideoFrames.videoChannelImages.get(0).getImage() : null;
        // Microseconds times 1000 gives nanoseconds, e.g. 33333 us becomes 33333000 ns.
        long presentationTimeNs = renderInfo.getTime().getTimeUs() * 1000L;
        if (mRecordListener != null) {
            mRecordListener.onFrameAvailable(outCIImage, presentationTimeNs);
        }
    }

    public void addNode(BaseEffectNode node) {
        // Duplicates, as judged by equals, are ignored, so adding a node twice keeps one entry.
        if (!mEffectNodes.contains(node)) {
            // An index of -1 means none was set, so the default config is looked up by simple
            // class name; LightEffectNode, for example, gets 1.
            if (node.getNodeIndex() == -1) {
                HashMap<String, Integer> config = RenderEffectNodeOrderUtils.getDefaultOrderConfig();
                String className = node.getClass().getSimpleName();
                if (config.containsKey(className)) {
                    Integer value = config.get(className);
                    // A null entry maps back to -1, which leads to rejection below.
                    value = value == null ? -1 : value;
                    node.setNodeIndex(value);
                }
            }
            // Nodes that still have no index are logged and left out of the list.
            if (node.getNodeIndex() == -1) {
                LightLog.e(TAG, "当前节点没有设置渲染顺序的index，默认配置中也没有配置当前节点顺序，不会加入渲染链中，请检查EffectNodeOrderUtils中配置！！节点EffectId：" + node.getEffectId());
                return;
            }
            mEffectNodes.add(node);
        }
    }

    public void flipXAndRotateAccompany(boolean flipX, boolean accompanyRotation) {
        for (BaseEffectNode.Filter filter : mFilters) {
            // Only PreEffectNode filters take flip and rotation; the other filters are skipped.
            if (filter instanceof PreEffectNode.PreEffectFilter) {
                ((PreEffectNode.PreEffectFilter) filter).updateFlipAndRotation(flipX, accompanyRotation);
            }
        }
    }

    public void initRender() {
        // Sorting a copy leaves the live node list in insertion order.
        ArrayList<BaseEffectNode> tmpList = new ArrayList<>(mEffectNodes);
        // Any earlier chain is dropped first, so an empty node list leaves no filters.
        mFilters.clear();
        if (tmpList.isEmpty()) {
            return;
        }
        // Sorts in ascending index order, e.g. PreEffectNode 0, LightEffectNode 1,
        // TAVStickerEffectNode 2. Nodes with equal indexes keep their insertion order because
        // Collections.sort is stable.
        Collections.sort(tmpList, new Comparator<BaseEffectNode>() {
            @Override
            public int compare(BaseEffectNode o1, BaseEffectNode o2) {
                if (o1.getNodeIndex() < o2.getNodeIndex()) {
                    return -1;
                } else if (o1.getNodeIndex() > o2.getNodeIndex()) {
                    return 1;
                }
                return 0;
            }
        });
        for (BaseEffectNode node : tmpList) {
            // Each call makes a fresh filter, so the setup in a filter's constructor runs again,
            // e.g. PreEffectFilter initialises its shader again.
            mFilters.add(node.createFilter());
        }
    }

    /**
     * 释放 EffectNode 及其 Filter
     */
    public void release() {
        // Nodes are released first, then the filters, and the chain is emptied; the nodes stay in
        // the list.
        for (BaseEffectNode node : mEffectNodes) {
            node.release();
        }
        for (BaseEffectNode.Filter filter : mFilters) {
            filter.release();
        }
        mFilters.clear();
    }

    public void removeNode(BaseEffectNode node) {
        mEffectNodes.remove(node);
    }

    /**
     * 依次执行需要生效的 Filter，并通知帧可用
     *
     * @param rendererVideoFrames 待处理的帧数据
     * @param renderInfo          渲染时间、上下文数据
     */
    public void render(@NotNull ImageParams rendererVideoFrames, @NotNull RenderInfo renderInfo) {
        // Every filter works on the same ImageParams, so each one sees the output of the filters
        // before it.
        for (BaseEffectNode.Filter filter : mFilters) {
            if (filter.isNeedApply(renderInfo)) {
                filter.apply(rendererVideoFrames, renderInfo);
            }
        }
        // Called after the whole chain, even when no filter ran.
        notifyFrameAvailable(rendererVideoFrames, renderInfo);
    }

    public void setRecordListener(RecordListener recordListener) {
        mRecordListener = recordListener;
    }
}
