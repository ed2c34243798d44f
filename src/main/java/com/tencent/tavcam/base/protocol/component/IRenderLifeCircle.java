/*
 * Render-side lifecycle. In RenderComponent, filter configuration and render thread are read at
 * creation, then draw and destroy follow, with surface and camera size changes reported
 * separately; the input SurfaceTexture feeds camera frames.
 */
package com.tencent.tavcam.base.protocol.component;

import android.graphics.SurfaceTexture;

import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.protocol.IRenderThread;

public interface IRenderLifeCircle  {
    void setFilterConfigure(LightFilterConfigure lightFilterConfigure);

    LightFilterConfigure getFilterConfigure();

    void attachRenderThread(IRenderThread thread);

    SurfaceTexture getInputSurfaceTexture();

    void onCreate();

    void onResume();

    void onDestroy();

    void onDrawFrame();

    //surfaceCreated
    void onPreviewSizeChanged(int width, int height);

    //CameraReady
    void onCameraSizeChanged(int width, int height);
}
