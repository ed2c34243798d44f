package com.tencent.ilive.effect.light.render.light;

/**
 * Which lookup table wins when both the filter and the material bring one (0 the material's, 1 the filter's): the
 * camera SDK's setting of the same Light engine.
 */
public class LightConfig extends com.tencent.tavcam.light.utils.LightConfig {
}
