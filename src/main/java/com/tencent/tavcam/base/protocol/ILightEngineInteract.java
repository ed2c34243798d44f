/*
 * Caller-facing engine controls: camera preview start and stop, focus requests with their
 * callback, one-time setup through init, and lookup of a component by type.
 */
package com.tencent.tavcam.base.protocol;

import android.content.Context;

import com.tencent.tavcam.base.protocol.component.IComponent;
import com.tencent.tavcam.base.protocol.listener.CameraAutoFocusCallBack;

public interface ILightEngineInteract {
    //TODO 后面optimize成queue模式
    void startPreview();

    /**
     * 由 GLThread放flush操作
     */
    void stopPreview();

    /**
     * In LightEngine, x and y are passed along with a screen-to-camera matrix.
     */
    void requestCameraFocus(float x, float y);

    void setCameraAutoFocusListener(CameraAutoFocusCallBack cameraAutoFocusCallBack);

    // 兼容外面通过setGLRenderer方式实例化
    void init(Context context, ILightEngineLifeCircleManager lifeCircleManager, IComponentFactory componentFactory);

    // TODO 需要一个finalize方法
    <T extends IComponent> T getComponent(Class<? extends T> clazz);
}
