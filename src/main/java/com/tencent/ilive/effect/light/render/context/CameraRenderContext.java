package com.tencent.ilive.effect.light.render.context;

import com.tencent.tav.decoder.RenderContext;

/**
 * The GL context of the camera's render thread, in which the effect chain draws: the thread's current context.
 */
public class CameraRenderContext extends RenderContext {
}
