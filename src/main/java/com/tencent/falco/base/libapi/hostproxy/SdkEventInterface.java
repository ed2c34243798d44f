/*
 * Tells the host what the SDK goes through: login, entering, leaving, creating and destroying
 * rooms, the first frame, play errors, and starting and exiting a live. It also covers back
 * presses, recharge jumps, web view actions and activity transitions. Most login and room events
 * carry a source string and a sessions map.
 */
package com.tencent.falco.base.libapi.hostproxy;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public interface SdkEventInterface {
    /**
     * Returns a boolean to the SDK in answer to the back press.
     */
    boolean onBackPressed();
    /**
     * The host reports the recharge result to this callback, as onChargeOk with an amount or
     * onChargeError with a code and message.
     */
    void onChargeJump(HostChargeCallback chargeCallback);
    void onCoreUILoaded();
    void onCreateRoom();
    void onDestroyRoom();
    void onEnterRoomFail(long roomId, int errCode, boolean isOutEnter, boolean isReLogin, String source, HashMap<String, Object> sessions);
    void onEnterRoomSuccess(long roomId, boolean isOutEnter, boolean isReLogin, String source, HashMap<String, Object> sessions);
    void onExitLive();
    void onExitRoom();
    void onFirstFrame(boolean isOutEnter, String source, HashMap<String, Object> sessions);
    void onLoginFail(String businessUid, int errCode, String source, HashMap<String, Object> sessions);
    void onLoginSuccess(long uid, String businessUid, String source, HashMap<String, Object> sessions);
    void onPlayError(boolean isOutEnter, int errorCode, String source, HashMap<String, Object> sessions);
    void onStartEnterRoom(long roomId, boolean isOutEnter, boolean isReLogin, String source, HashMap<String, Object> sessions);
    void onStartLive();
    void onStartLogin(String businessUid, String source, HashMap<String, Object> sessions);
    /**
     * Same shape as LiveEventInterface.onTransferWebViewAction, but here the String is a method
     * name and the Map holds parameters.
     */
    void onTransferWebViewAction(String methodName, Runnable webViewCallBack, Map<String, String> params);
    void overridePendingTransition(Activity activity);
}
