/*
 * Filter manager contract: it registers a camera-model callback, receives an updated CameraModel
 * with an int flag, and takes a listener for rendered frames.
 */
package com.tencent.ilive.effect.light.render.protocal;

import com.tencent.ilive.effect.light.render.chain.LightFilterManager;
import com.tencent.ilive.effect.light.render.listerner.RecordListener;
import com.tencent.ilive.effect.light.render.model.CameraModel;

/** Written from its users (CameraLightEngine) and its implementation (LightFilterManager). */
public interface IFilterManager {
    void setCameraModelListener(LightFilterManager.CameraModelCallback cameraModelListener);

    void updateCameraModel(CameraModel model, int flag);

    void setRecordListener(RecordListener recordListener);
}
