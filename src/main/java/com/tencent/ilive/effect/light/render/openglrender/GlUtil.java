package com.tencent.ilive.effect.light.render.openglrender;

/**
 * GL helpers (float buffers, shader programs): the camera SDK's helpers for the same GL filters.
 */
public class GlUtil extends com.tencent.tavcam.base.render.utils.GlUtil {
}
