package com.tencent.ilive.effect.light.render.light;

/**
 * Turns the beauty strengths by type number into the Light engine's beauty config: the camera SDK's mapping for the
 * same engine.
 */
public class AIModelConfig extends com.tencent.tavcam.uibusiness.camera.utils.AIModelConfig {
}
