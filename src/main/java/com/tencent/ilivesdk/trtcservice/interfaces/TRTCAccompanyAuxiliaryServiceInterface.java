/*
 * Declares the contract for an auxiliary stream that pushes accompaniment audio: callers give it
 * an RTC engine, a log interface and a custom auxiliary effect, switch accompaniment mode on or
 * off, set its volume and feed it PCM frames as TRTCAudioFrameBuffer objects.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCCustomAuxiliaryEffect;

/**
 * 辅助流服务，用于推送伴音流
 * */
public interface TRTCAccompanyAuxiliaryServiceInterface {
    /**
     * Takes the custom auxiliary effect object from the RTC engine's audio effect API.
     */
    void setRTCAuxiliaryEffect(IRTCCustomAuxiliaryEffect customAuxiliaryEffect);
    /************************************  对外方法          ***********************************************/

    /**
     * 辅助流进入伴音模式
     */
    void enterAccompanyMode();

    /**
     * 退出伴音模式
     */
    void exitAccompanyMode();

    /**
     * 调节伴音的音量
     */
    void setVolume(int vol);

    /**
     * 传入PCM数据
     */
    void onExternalAudioFrame(TRTCAudioFrameBuffer frameBuffer);

    /************************************ 服务基础方法 ************************************/
    /**
     * 设置Engine实例
     */
    void setTRTCEngine(IRTCEngine trtcEngine);

    /**
     * 设置日志接口
     */
    void setLogInterface(LogInterface logInterface);

}
