/*
 * Lifecycle hooks the engine receives on the GL thread, layered over IRenderThread queueing:
 * create, resume, pause, destroy, per-frame draw, preview resize and configuration change.
 */
package com.tencent.tavcam.base.protocol;

import android.content.res.Configuration;

import com.tencent.tavcam.base.render.protocol.IRenderThread;

/**
 *  分为两层，
 *  这一层代表第三方封装引擎和TXCameraController共同代用
 *  当前线程只会在GL 线程中运行
 */
public interface ILightEngineLifeCircle extends IRenderThread {

    //TXView 的SurfaceHolder.Callback应该执行在当前类中
    void onCreate();

    //Engine LifeCircle
    void onResume();

    void onPause();

    void onDestroy();

//    Render LifeCircle
    void onDrawFrame();

    void onPreviewSizeChanged(int width, int height);

//    listener...
    void onConfigurationChanged(Configuration newConfig);
}
