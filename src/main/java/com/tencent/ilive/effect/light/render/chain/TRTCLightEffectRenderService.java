/*
 * Render service that feeds the filter chain from a texture id supplied from outside and returns
 * the processed texture id in the output frame, checking the body and face detectors at most once
 * every 2000 ms.
 */
package com.tencent.ilive.effect.light.render.chain;

import com.tencent.falco.base.libapi.effect.EffectFrame;

import javax.microedition.khronos.opengles.GL10;

import org.light.CameraConfig;

/**
 * TRTC场景美颜上使用
 */
public class TRTCLightEffectRenderService extends LightEffectRenderService {
    public TRTCLightEffectRenderService(){
        useInputTextureId = true;
    }
    @Override
    public EffectFrame drawFrame(GL10 gl10) {
        if (!isInit()) {
            // Before initialization, the last output frame is returned unchanged.
            return this.mOutputFrame;
        }
        // Latches the timestamp first, then updates orientation and camera type so the draw below
        // uses the current values.
        mLightFilterManager.updateMatrix();
        CameraConfig.DeviceCameraOrientation orientation = mSensorUtils.getOrientation(orientationIsLandscape);
        mLightFilterManager.setPhoneRotation(orientation);
        mLightFilterManager.setCameraType(mIsFrontCamera);
        mLightFilterManager.onDrawFrame(gl10);

        int textureId = mLightFilterManager.getOutTextureId();
        if(System.currentTimeMillis() - mLastCheckTime > 2000){
            checkBodyDetector();
            checkFaceDetector();
            mLastCheckTime = System.currentTimeMillis();
        }
        mOutputFrame.format = 0;
        mOutputFrame.textureId = textureId;
        return this.mOutputFrame;
    }

    @Override
    public void setInputTextureId(int inputTextureId) {
        // Ignored until the filter manager exists.
        if(mLightFilterManager!=null) {
            mLightFilterManager.setInputTextureId(inputTextureId);
        }
    }
}
