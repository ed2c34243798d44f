package com.tencent.ilive.effect.light.render.filter;

/**
 * The full-screen quad as a triangle strip, in clip and texture space: the camera SDK's quad for the same filters.
 */
public class CoordinateUtils extends com.tencent.tavcam.base.render.utils.CoordinateUtils {
}
