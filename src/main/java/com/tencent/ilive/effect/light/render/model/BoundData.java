package com.tencent.ilive.effect.light.render.model;

/**
 * The bounds of one tracked placeholder in a frame: the camera SDK's holder of the same data.
 */
public class BoundData extends com.tencent.tavcam.light.model.BoundData {
}
