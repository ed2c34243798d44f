/*
 * Runs a HandlerThread whose looper thread owns an EGL context backed by a 1x1 pbuffer.
 * onLooperPrepared creates the context and makes it current, so runnables posted to getHandler can
 * make GL calls. When a shared context is given, the new context shares its objects, so that
 * context's textures can be used here. After quit ends the loop, run releases the surface, context
 * and display on the same thread. If initialization or config choice fails, the thread still loops
 * but has no context current.
 */
package com.tencent.tavcam.base.protocol.eglutils;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.tavcam.base.common.log.Logger;

/**
 * A handler thread with its own EGL context, shared with the given one, current on it: GL work
 * posted to its handler sees the textures of the shared context.
 */
public class EglHandlerThread extends HandlerThread {

    private static final String TAG = "EglHandlerThread";

    private final EGLContext sharedContext;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;
    /**
     * Made on first request under the lock. getLooper waits for the looper only while the thread
     * is alive, so the thread must be started first.
     */
    private Handler handler;

    public EglHandlerThread(String name, EGLContext sharedContext) {
        super(name);
        this.sharedContext = sharedContext;
    }

    @Override
    protected void onLooperPrepared() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == null || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            Logger.e(TAG, "eglInitialize failed");
            return;
        }
        // Asks for an RGBA8888, ES2-renderable config that can back a pbuffer; only the first
        // matching config is taken.
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            Logger.e(TAG, "eglChooseConfig failed");
            return;
        }
        // A null shared context means the new context shares nothing.
        context = EGL14.eglCreateContext(display, configs[0],
                sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // The 1x1 pbuffer gives the context a surface to be current on, since no window is used.
        surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        // Made current on this looper thread, so every message handled afterwards runs with this
        // context.
        EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    @Override
    public void run() {
        // After quit ends the loop, EGL is released here, on the thread its context is current on.
        super.run();
        releaseEgl();
    }

    private void releaseEgl() {
        if (display != null && display != EGL14.EGL_NO_DISPLAY) {
            // Detaches the context before destroying the surface and context, then terminates the
            // display and frees this thread's EGL state.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
            EGL14.eglReleaseThread();
            // Reset so that a second call does nothing.
            display = EGL14.EGL_NO_DISPLAY;
        }
    }
}
