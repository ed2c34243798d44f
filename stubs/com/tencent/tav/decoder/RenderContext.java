package com.tencent.tav.decoder;

/**
 * Stand-in for TAV's RenderContext (outside SDK, not served): the GL context a CIContext draws in. The stand-in
 * holds no EGL state; the caller's GL thread is current.
 */
public class RenderContext {
}
