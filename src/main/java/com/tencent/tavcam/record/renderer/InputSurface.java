/*
 * Sets up an EGL display, a recordable ES2 config, a context sharing objects with the given
 * context, and a window surface over the target Surface. Callers make it current on their
 * rendering thread, draw, stamp the frame with setPresentationTime, then call swapBuffers to send
 * it to the Surface. release unbinds and frees everything and ends the display, and a second call
 * does nothing.
 */
package com.tencent.tavcam.record.renderer;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL window surface over the encoder's input surface, with a context shared with the
 * camera's, so the camera's textures can be drawn into the encoder.
 */
public class InputSurface {

    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private EGLDisplay display;
    private EGLContext context;
    private EGLSurface surface;

    /**
     * @throws IllegalArgumentException when EGL can't be set up over the surface
     */
    public InputSurface(EGLContext sharedContext, Surface target) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version at offset 0 and the minor at offset 1 of the same
        // array.
        if (display == null || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalArgumentException("unable to initialize EGL14");
        }
        // The list asks for 8-bit red, green and blue, ES2 rendering and the recordable flag. It
        // is ended by EGL_NONE.
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only one config is requested. When the call succeeds but count[0] is 0, no config
        // matched the attributes.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new IllegalArgumentException("unable to find a recordable EGL config");
        }
        // Sharing with sharedContext lets textures created in that context be drawn while this one
        // is current.
        context = EGL14.eglCreateContext(display, configs[0], sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        surface = EGL14.eglCreateWindowSurface(display, configs[0], target, new int[]{EGL14.EGL_NONE}, 0);
        if (context == null || surface == null) {
            throw new IllegalArgumentException("unable to create the EGL surface");
        }
    }

    public boolean makeCurrent() {
        return EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    /**
     * The time is in nanoseconds and applies to the next swapBuffers on this surface, so it has to
     * be set before each swap.
     */
    public void setPresentationTime(long nsecs) {
        EGLExt.eglPresentationTimeANDROID(display, surface, nsecs);
    }

    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(display, surface);
    }

    public void release() {
        if (display != null) {
            // The surface and context are unbound before being destroyed, and the display is
            // terminated last. Setting display to null turns later calls into no-ops.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
            display = null;
        }
    }
}
