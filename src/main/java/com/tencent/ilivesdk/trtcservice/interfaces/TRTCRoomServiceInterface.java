/*
 * Declares the room service entry point: initRoomCtrl takes an app id and a config, and the
 * room-control, accompaniment-auxiliary and music sub-services are obtained through its getters.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;

public interface TRTCRoomServiceInterface extends ServiceBaseInterface {

    void initRoomCtrl(long appId, TRTCRoomCtrlInitConfig config);
    void setAdapter(TRTCRoomServiceAdapter adapter);

    TRTCRoomCtrlServiceInterface getRoomCtrlService();
    TRTCAccompanyAuxiliaryServiceInterface getTRTCAccompanyAuxiliaryService();
    MusicServiceInterface getTRTCMusicService();
}
