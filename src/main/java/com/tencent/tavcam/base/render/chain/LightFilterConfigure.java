/*
 * Keeps the ordered list of effect node classes together with an on/off flag for each class. The
 * list starts with three classes, all switched on. Nodes can be inserted at a position or removed,
 * and their flags are read and written separately from the list.
 */
package com.tencent.tavcam.base.render.chain;

import com.tencent.tavcam.base.render.node.DarkCornerEffectNode;
import com.tencent.tavcam.base.render.node.GaussianBlurEffectNode;
import com.tencent.tavcam.base.render.node.LightBaseEffectNode;
import com.tencent.tavcam.base.render.node.PreEffectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简单配置类 包含节点列表和节点的配置信息
 */
public class LightFilterConfigure {



    private final List<Class<? extends LightBaseEffectNode>> mNodes = new ArrayList<>();

    private final Map<Class<? extends LightBaseEffectNode>, Boolean> mNodeState =
        new HashMap<Class<? extends LightBaseEffectNode>, Boolean>();

    public LightFilterConfigure() {
        mNodes.add(PreEffectNode.class);
        mNodes.add(DarkCornerEffectNode.class);
        mNodes.add(GaussianBlurEffectNode.class);

        for (Class<? extends LightBaseEffectNode> node : mNodes) {
            mNodeState.put(node, true);
        }
    }


    /**
     * 添加节点
     */
    public void addNode(Class<? extends LightBaseEffectNode> clz, int index) {
        // An index equal to the size appends to the end, and any index out of range is ignored.
        // For example, with three nodes index 3 appends and index 4 does nothing.
        if (index > mNodes.size() || index < 0) {
            return;
        }
        mNodes.add(index, clz);
        mNodeState.put(clz, true);
    }

    public List<Class<? extends LightBaseEffectNode>> getNodes() {
        // The live list is returned, so changes made by a caller change this configuration.
        return mNodes;
    }

    public boolean isEnable(Class<? extends LightBaseEffectNode> clz) {
        Boolean enable = mNodeState.get(clz);
        // A class that was never registered reads as off instead of failing when the null is
        // unboxed.
        return enable != null && enable;
    }

    /**
     * 移除节点
     */
    public void removeNode(Class<? extends LightBaseEffectNode> clz) {
        // Only the list entry goes; its flag stays in the map, so isEnable can still return true
        // for a removed class.
        mNodes.remove(clz);
    }

    public void setEnable(Class<? extends LightBaseEffectNode> nodeClz, boolean enable) {
        mNodeState.put(nodeClz, enable);
    }
}
