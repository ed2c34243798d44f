package com.tencent.ilive.effect.light.render.model;

/**
 * The native library and model folders of the Light SDK, as the live SDK hands them to LightSDKUtils: the camera
 * SDK's holder of the same two paths.
 */
public class SoAndModel extends com.tencent.tavcam.light.model.SoAndModel {
}
