/*
 * Uses a GLSurfaceView as its own renderer. It sets up an OpenGL ES 2 context with an 8-bit RGBA
 * config, a context factory taken from the camera kit, and on-demand rendering. Every GL surface
 * callback and view lifecycle callback is passed on to one attached ILightEngineLifeCircle. attach
 * must run before the view resumes or its surface is created, because each forwarding method
 * dereferences that field without a null check.
 */
package com.tencent.tavcam.light.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.tencent.cameracomponent.camera.CameraKitFactory;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.protocol.ILightEngineLifeCircle;
import com.tencent.tavcam.base.protocol.ILightEngineLifeCircleManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class LightGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, ILightEngineLifeCircleManager {

    private static final String TAG = "CameraGLSurfaceView";
    public static final int EGL_CONTEXT_CLIENT_VERSION = 2;

    /**
     * Set only by attach; null until then, so any forwarded callback before attach throws.
     */
    public ILightEngineLifeCircle mLifeCircle;

    @Override
    public void attach(ILightEngineLifeCircle lifecycle) {
        mLifeCircle = lifecycle;
    }

    public LightGLSurfaceView(final Context context) {
        super(context);
        init();
    }

    public LightGLSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init(){
        setEGLContextClientVersion(EGL_CONTEXT_CLIENT_VERSION);
        // Requests 8 bits each for red, green, blue and alpha, with no depth or stencil buffer.
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        //设置context
        setEGLContextFactory(CameraKitFactory.get().getEGLContextFactory());
        // setRenderer must follow the version, config chooser and context factory calls, because
        // GLSurfaceView rejects those setters once its render thread exists.
        setRenderer(this);
        // A frame is drawn only when a render is requested or the surface is recreated, not
        // continuously.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLifeCircle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        mLifeCircle.onDrawFrame();
    }

    @Override
    public void onPause() {
        Logger.i(TAG, "[camera performance]onPause START:" + System.currentTimeMillis());
        try {
            // The engine is told to destroy before GLSurfaceView pauses its render thread; an
            // exception from either step is logged, and onPause still returns normally.
            mLifeCircle.onDestroy();
            super.onPause();
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(TAG, e.toString());
        }
        Logger.i(TAG, "[camera performance]onPause END:" + System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        Logger.i(TAG, "[camera performance]onResume START:" + System.currentTimeMillis());
        // The engine resumes before the render thread restarts. Unlike onPause, exceptions here
        // propagate to the caller.
        mLifeCircle.onResume();
        super.onResume();
        Logger.i(TAG, "[camera performance]onResume END:" + System.currentTimeMillis());
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        // The GL surface size is reported to the engine as the preview size.
        mLifeCircle.onPreviewSizeChanged(width, height);
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        // GLSurfaceView calls this whenever a new EGL context is created, so the engine's onCreate
        // can run again after a pause and resume.
        mLifeCircle.onCreate();
    }

}
