package com.tencent.tavcam.business.engine;

import com.tencent.tavcam.base.protocol.component.IComponent;
import com.tencent.tavcam.base.protocol.listener.CameraAutoFocusCallBack;
import com.tencent.tavcam.light.protocol.ILightNodeInteract;
import com.tencent.tavcam.record.RecordConfig;
import com.tencent.tavcam.record.listener.OnMediaRecordListener;
import com.tencent.tavcam.record.renderer.CameraRecordRenderer;

/**
 * What the camera screen does with the capture engine: preview, focus, effects and recording.
 */
public interface ILightEngineBusinessInteract {

    <T extends IComponent> T getComponent(Class<? extends T> clazz);

    void startPreview();

    void requestCameraFocus(float x, float y);

    void setCameraAutoFocusListener(CameraAutoFocusCallBack callBack);

    /**
     * The Light effects node; null until the render surface is created.
     */
    ILightNodeInteract getLightInteract();

    void startRecord(RecordConfig config, CameraRecordRenderer.RecordFrameListener listener);

    /**
     * The listener gets the recorded file and its duration in ms.
     */
    void stopRecord(OnMediaRecordListener listener);

    boolean isRecording();
}
