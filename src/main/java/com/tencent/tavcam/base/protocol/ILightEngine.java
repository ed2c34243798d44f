package com.tencent.tavcam.base.protocol;

/**
 * 引擎自己的代码在这里管理
 * 跟第三方引擎沟通的都是通过Component
 */
public interface ILightEngine extends ILightEngineLifeCircle, ILightEngineInteract {

    // TODO save/restore
}
