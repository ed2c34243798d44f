package com.tencent.ilive.effect.light.render.listerner;

/**
 * Told when a template asks to show or hide a tip, and when it fails to load: the camera SDK's listener of the
 * same Light engine.
 */
public interface TipsListener extends com.tencent.tavcam.light.listener.TipsListener {
}
