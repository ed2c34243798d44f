package com.tencent.ilive.effect.light.render.listerner;

import com.tencent.ilive.effect.light.render.protocal.IFilterManager;

/**
 * Told when CameraLightEngine makes a new filter manager.
 */
public interface CameraEngineListener {
    void onFilterManagerCreated(IFilterManager filterManager);
}
