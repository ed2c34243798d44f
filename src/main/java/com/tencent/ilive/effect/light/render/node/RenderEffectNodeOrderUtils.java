/*
 * Maps effect node simple class names to their position in the render chain. The map is filled
 * once in a static block: PreEffectNode 0, LightEffectNode 1, TAVStickerEffectNode 2.
 */
package com.tencent.ilive.effect.light.render.node;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 特效链节点顺序管理类
 *
 */

public class RenderEffectNodeOrderUtils {

    private static HashMap<String, Integer> mDefaultOrderConfig = new HashMap<>();
    private static final String TAG = "RenderEffectNodeOrderUtils";

    public static HashMap<String, Integer> getDefaultOrderConfig() {
        // Returns the shared map itself, so a put by any caller changes the order for every later
        // addNode.
        return mDefaultOrderConfig;
    }

    /**
     * @param scene 渲染场景
     * @return 节点顺序配置，目前总是返回默认配置
     */
    @NotNull
    public static HashMap<String, Integer> getOrderConfigByScene(int scene) {
        // The scene argument is ignored, so every scene gets the same map.
        return getDefaultOrderConfig();
    }

    static {
        // 默认的节点渲染顺序
        mDefaultOrderConfig.put(PreEffectNode.class.getSimpleName(), 0);
        mDefaultOrderConfig.put(LightEffectNode.class.getSimpleName(), 1);
        mDefaultOrderConfig.put(TAVStickerEffectNode.class.getSimpleName(), 2);
    }
}
