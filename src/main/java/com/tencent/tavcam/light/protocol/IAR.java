package com.tencent.tavcam.light.protocol;

import java.util.List;

import org.light.CameraController;
import org.light.bean.ArFrameInfo;

/**
 * The AR side of the Light node: touches, AR frames and the 3D animations of a material.
 */
public interface IAR {

    void setARFrameInfo(ArFrameInfo info);

    void updateTouchRotate(float[] rotateVector);

    void updateTouchScale(float scale);

    void getFilamentAssetPosition(CameraController.FilaPositionCallback cb);

    void getHitTestFilamentAssets(float[] directionVec, CameraController.HitTestFilaCallback cb);

    void setHitTestAfterUnprojection(float[] directionVec);

    void register3DAnimation(List<String> animNameList);

    void pause3DAnimation();

    void resume3DAnimation();

    void rotateArModelToFront(int deviceCameraOrientation);
}
