/*
 * Decides whether an init, a core switch or a release is allowed in the current lifecycle state,
 * and records an error code and message for any refusal. The state object is shared with the
 * proxy, which reads getErrCode right after a refused check. For that reason each state check
 * clears both fields first, so only the latest result is kept. A passing check leaves the code at
 * 0.
 */
package com.tencent.rtcengine.core.enginewrapper;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RTCEngineStateChecker {
    @Retention(RetentionPolicy.SOURCE)
    public @interface OPERATATION {
    }

    public static final int RTC_ENGINE_OPERATION_INIT = 0x01;
    public static final int RTC_ENGINE_OPERATION_SWITCHCORE = 0x02;
    public static final int RTC_ENGINE_OPERATION_RELEASE = 0x03;

    private RTCEngineStateWrapper mState;
    private int mErrCode = 0;
    private String mErrMsg="";

    public RTCEngineStateChecker(@NonNull RTCEngineStateWrapper state){
        mState = state;
    }

    public int getErrCode(){
        return mErrCode;
    }

    public String getErrMsg(){
        return mErrMsg;
    }

    /**
     * An unknown operation returns false without clearing the fields, so getErrCode still reports
     * the previous check.
     */
    public boolean isValidStateCall(int operation){
        if(RTC_ENGINE_OPERATION_INIT==operation){
            return isValidToInit(mState);
        }else if(RTC_ENGINE_OPERATION_SWITCHCORE==operation){
            return isValidToSwitch(mState);
        }else if(RTC_ENGINE_OPERATION_RELEASE==operation){
            return isValidToRelease(mState);
        }else{
            return false;
        }
    }

    private void resetErrCodeAndErrMsg(){
        mErrCode = 0;
        mErrMsg = "";
    }

    // 状态：0 未初始化，1 初始化中，2 初始化成功，3 初始化失败
    private boolean isValidToInit(RTCEngineStateWrapper state){
        resetErrCodeAndErrMsg();
        // A state outside 0 to 3 matches no branch and gives false with code 0.
        boolean ret = false;
        if(state.is(0)){
            ret = true;
        }else if(state.is(1)){
            ret = false;
            mErrCode = -2001001;
            mErrMsg = "Engine is initing";
        }else if(state.is(2)
                ||state.is(3)){
            ret = false;
            mErrCode = -2001003;
            mErrMsg = "Repetitive operation";
        }

        return ret;
    }

    /**
     * Switch and release follow one rule: allowed only once init has finished, whether it
     * succeeded or failed; state 0 yields -2001004 and state 1 yields -2001001.
     */
    private boolean isValidToSwitch(RTCEngineStateWrapper state){
        resetErrCodeAndErrMsg();
        boolean ret = false;
        if(state.is(2)
                ||state.is(3)){
            ret = true;
        }else if(state.is(0)){
            ret = false;
            mErrCode = -2001004;
            mErrMsg = "Invalid State";
        }else if(state.is(1)){
            ret = false;
            mErrCode = -2001001;
            mErrMsg = "Engine is initing";
        }
        return ret;
    }
    private boolean isValidToRelease(RTCEngineStateWrapper state){
        resetErrCodeAndErrMsg();
        boolean ret = false;
        if(state.is(2)
                ||state.is(3)){
            ret = true;
        }else if(state.is(0)){
            ret = false;
            mErrCode = -2001004;
            mErrMsg = "Invalid State";
        }else if(state.is(1)){
            ret = false;
            mErrCode = -2001001;
            mErrMsg = "Engine is initing";
        }

        return ret;
    }
}
