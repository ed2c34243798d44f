/*
 * Extends the base media service adapter with accessors a TRTC room service uses to reach its
 * config, music and link-mic AV services, the room entry info and the current gear level.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import com.tencent.ilivesdk.basemediaservice.interfaces.BaseMediaServiceAdapter;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;

public interface TRTCRoomServiceAdapter extends BaseMediaServiceAdapter {

    TRTCConfigServiceInterface getConfigService();

    MusicServiceInterface getMusicService();

    LinkMicAvServiceInterface getTRTCLinkMicAvService();

    EnterRoomInfo getEnterRoomInfo();

    /**
     * Its int result fits the gearLevel parameter of TRTCConfigServiceInterface.getVideoParam.
     */
    int getGearLevel();


}
