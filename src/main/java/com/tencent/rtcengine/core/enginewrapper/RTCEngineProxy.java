/*
 * Fronts one concrete engine behind IRTCEngine, building it from the requested engine type and
 * tracking its lifecycle in a state object shared with a checker. initEngine and resetEngine first
 * ask the checker whether the current state permits the operation, then move the state from 0 to 1
 * and on to 2 or 3 on init, and back to 0 on release. Each controller getter, plus
 * setOptionalParam and setVideoQuality, refuses calls only while the state is 0 and otherwise
 * forwards to the current engine. The listener looper has to be set before init, because it is
 * handed to the engine when the engine is created.
 */
package com.tencent.rtcengine.core.enginewrapper;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.IRTCProxyFactory;
import com.tencent.rtcengine.api.RTCEngineParams;
import com.tencent.rtcengine.api.audio.IRTCAudioEffectCtrl;
import com.tencent.rtcengine.api.audio.IRTCAudioSourceCtrl;
import com.tencent.rtcengine.api.common.RTCOptionalParam;
import com.tencent.rtcengine.api.render.IRTCLocalRenderCtrl;
import com.tencent.rtcengine.api.room.IRTCRoomCtrl;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.IRTCVideoSourceCtrl;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreProcessorCtrl;
import com.tencent.rtcengine.core.commondata.RTCInitSdkParams;
import com.tencent.rtcengine.core.trtc.engine.TRTCEngine;
import com.tencent.rtcengine.core.utils.RTCLog;

public class RTCEngineProxy implements IRTCEngine {
    private static final String TAG = "RTCEngineProxy";

    private RTCEngineParams mParams;
    private RTCBaseEngine mCurrentEngine;
    private Looper mListenerLooper;
    private RTCEngineStateChecker mEngineStateChecker;


    // 目前只支持引擎类型1（TRTC）
    private @NonNull
    RTCBaseEngine createEngine(@NonNull RTCEngineParams params) throws IllegalArgumentException {
        // Example: type 1 yields a TRTCEngine, while type 2 throws IllegalArgumentException before
        // any state change, so the state stays at 0.
        int engineType = params.getEngineType();
        if(1==engineType){
            return new TRTCEngine();
        }else{
            throw new IllegalArgumentException("Engine type"+engineType+"not supported");
        }
    }

    private RTCEngineStateWrapper mEngineState;
    {
        mEngineState = new RTCEngineStateWrapper();
        mEngineStateChecker = new RTCEngineStateChecker(mEngineState);
    }

    // 状态：0 未初始化，1 初始化中，2 初始化成功，3 初始化失败
    private int internalInitEngine(@NonNull RTCEngineParams params) throws IllegalArgumentException, IllegalStateException{
        mCurrentEngine = createEngine(params);
        // The looper is applied before the engine's initEngine runs, so callbacks raised during
        // initialization already use it.
        mCurrentEngine.setListenerLooper(mListenerLooper);
        // State 1 stays in place while the concrete init runs, so an initEngine or resetEngine
        // call arriving meanwhile is refused with the initing code.
        mEngineState.changeToState(1);
        int ret = mCurrentEngine.initEngine(RTCInitSdkParams.getContext(), params);
        // Any nonzero result, for example -1, marks the state 3, but the raw result is still
        // returned to the caller.
        if(0==ret){
            mEngineState.changeToState(2);
        }else{
            mEngineState.changeToState(3);
        }
        return ret;
    }

    private void internalReleaseEngine(){
        if(null== mCurrentEngine){
            return;
        }
        mCurrentEngine.resetEngine();
        mCurrentEngine = null;
        mEngineState.changeToState(0);
    }

    private void throwExceptionIfStateInvalid() throws IllegalStateException{
        // Only state 0 is refused, so calls still reach the engine while it is initializing or
        // after a failed init.
        if(mEngineState.is(0)){
            throw new IllegalStateException("not init, please wait initEngine success");
        }
    }

    @Override
    public @NonNull
    IRTCProxyFactory getRTCProxyFactory() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        return mCurrentEngine.getRTCProxyFactory();
    }

    @Override
    public int getEngineState() {
        // Reports the concrete engine's own state rather than mEngineState; with no engine it
        // answers 0, which setListenerLooper relies on.
        if(null==mCurrentEngine){
            return 0;
        }
        return mCurrentEngine.getEngineState();
    }

    @Override
    public int initEngine(@NonNull RTCEngineParams params) throws IllegalArgumentException, IllegalStateException{
        // In states 1, 2 or 3 nothing is created and the checker's negative code is returned, for
        // example -2001003 after an earlier init, even a failed one; such an engine must be reset
        // before a new init.
        if(!mEngineStateChecker.isValidStateCall(RTCEngineStateChecker.RTC_ENGINE_OPERATION_INIT)){
            RTCLog.d(TAG,"Invalid state to init engine, current state is:"+ mEngineState.getEngineState());
            return mEngineStateChecker.getErrCode();
        }
        RTCLog.i(TAG,"initEngine, engine type is:"+params.getEngineType());
        mParams = params;
        return internalInitEngine(params);
    }

    @Override
    public boolean isEngineInitSuccess() {
        if(null==mCurrentEngine){
            return false;
        }
        return mCurrentEngine.isEngineInitSuccess();
    }

    @Override
    public void resetEngine() {
        // Allowed only in states 2 or 3, so mParams is still set when the log line below reads it.
        if(!mEngineStateChecker.isValidStateCall(RTCEngineStateChecker.RTC_ENGINE_OPERATION_RELEASE)){
            RTCLog.d(TAG,"Invalid state to release engine, current state is:"+ mEngineState.getEngineState());
            return;
        }
        RTCLog.i(TAG,"releaseEngine, engine type:"+mParams.getEngineType());
        // Drops the concrete engine and returns the state to 0, after which initEngine is accepted
        // again.
        internalReleaseEngine();
        mParams = null;
    }

    @Override
    public IRTCAudioEffectCtrl getAudioEffectCtrl() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        return mCurrentEngine.getAudioEffectCtrl();
    }

    @Override
    public IRTCAudioSourceCtrl getAudioSourceCtrl() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        return mCurrentEngine.getAudioSourceCtrl();
    }

    @Override
    public IRTCLocalRenderCtrl getLocalRenderCtrl() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        return mCurrentEngine.getLocalRenderCtrl();
    }

    @Override
    public IRTCRoomCtrl getRoomCtrl() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        return mCurrentEngine.getRoomCtrl();
    }

    @Override
    public IRTCVideoSourceCtrl getVideoSourceCtrl() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        return mCurrentEngine.getVideoSourceCtrl();
    }

    @Override
    public IRTCVideoPreProcessorCtrl getVideoPreProcessorCtrl() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        return mCurrentEngine.getVideoPreProcessorCtrl();
    }

    @Override
    public void setOptionalParam(@NonNull RTCOptionalParam optionalParam) throws IllegalStateException {
        throwExceptionIfStateInvalid();
        mCurrentEngine.setOptionalParam(optionalParam);
    }

    @Override
    public void setVideoQuality(RTCVideoQualityParams params) throws IllegalStateException {
        throwExceptionIfStateInvalid();
        mCurrentEngine.setVideoQuality(params);
    }

    @Override
    public boolean setListenerLooper(Looper looper) {
        // Accepted only with no engine or an engine reporting state 0; the stored looper takes
        // effect at the next initEngine.
        if(getEngineState()== 0){
            mListenerLooper = looper;
            return true;
        }
        return false;
    }
}
