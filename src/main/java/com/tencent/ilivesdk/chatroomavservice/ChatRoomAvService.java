/*
 * Every audio and video call goes to the room control, which is fetched from the adapter again on
 * each call, and the room control's two events go on to a single av event listener. Entering
 * registers this object as a room control listener; exiting or onDestroy removes it, so events
 * only arrive in between. The adapter and the listener are the only state, and clearEventOutput
 * drops the listener without removing the registration.
 */
package com.tencent.ilivesdk.chatroomavservice;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.ilivesdk.chatroomavserviceinterface.ChatRoomAvServiceAdapter;
import com.tencent.ilivesdk.chatroomavserviceinterface.ChatRoomAvServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;

import org.json.JSONObject;

/**
 * The chat room's audio and video over the room's TRTC room control: the anchor stays in its TRTC room and hears
 * the seats' SEI, an audience member enters the room with its chat signature; seats' views, mute and SEI go to the
 * room control. A call before the room control exists does nothing.
 */
public class ChatRoomAvService implements ChatRoomAvServiceInterface, TRTCRoomCtrlServiceInterface.TRTCRoomCtrlListener {
    /**
     * Set by setAdapter; while it is null every room call is skipped and
     * isRemoteVideoWaitForConnect answers false.
     */
    private ChatRoomAvServiceAdapter adapter;
    /**
     * Receives onEnterRoom and onReceiveSei; it is null after clearEventOutput, and events are
     * then dropped.
     */
    private AvEventListener avEventListener;

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onDestroy() {
        // Removes the registration in case an enter call added it and no exit call followed.
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            roomCtrl.removeTRTCRoomCtrlListener(this);
        }
    }

    @Override
    public void clearEventOutput() {
        avEventListener = null;
    }

    @Override
    public void setAdapter(ChatRoomAvServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setAvEventListener(AvEventListener avEventListener) {
        this.avEventListener = avEventListener;
    }

    /**
     * Looks the control up on each call instead of caching it, so a control that appears after
     * setAdapter is still used; returns null when the adapter or its control is missing.
     */
    private TRTCRoomCtrlServiceInterface roomCtrl() {
        return adapter == null ? null : adapter.getRoomCtrlService();
    }

    @Override
    public void audienceEnterChat(TRTCMediaRequestInfo requestInfo) {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            // Registers before enterRoom, so any event the control raises while entering already
            // reaches onEnterRoom.
            roomCtrl.addTRTCRoomCtrlListener(this);
            roomCtrl.enterRoom(requestInfo);
        }
    }

    @Override
    public void audienceExitChat() {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            // Unregisters before leaving, so events raised while exiting are not passed on.
            roomCtrl.removeTRTCRoomCtrlListener(this);
            roomCtrl.exitRoom();
        }
    }

    @Override
    public void anchorEnterChat() {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            // The anchor only starts listening; unlike audienceEnterChat, it does not call
            // enterRoom.
            roomCtrl.addTRTCRoomCtrlListener(this);
        }
    }

    @Override
    public void anchorExitChat() {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            // Only stops listening; it does not exit the anchor's room.
            roomCtrl.removeTRTCRoomCtrlListener(this);
        }
    }

    @Override
    public void mute(boolean isMute) {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl == null) {
            return;
        }
        // mute(true) calls stopAudio and mute(false) calls startAudio.
        if (isMute) {
            roomCtrl.stopAudio();
        } else {
            roomCtrl.startAudio();
        }
    }

    @Override
    public void startUserVideo() {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            // The flag is inverted: false turns sending of the local video back on, and
            // stopUserVideo passes true to turn it off.
            roomCtrl.disableSendLocalVideo(false);
        }
    }

    @Override
    public void stopUserVideo() {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            roomCtrl.disableSendLocalVideo(true);
        }
    }

    @Override
    public void startRemoteView(String userId, ViewGroup viewGroup) {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            roomCtrl.startRemoteView(userId, viewGroup);
        }
    }

    @Override
    public void stopRemoteView(String userId) {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            roomCtrl.stopRemoteView(userId);
        }
    }

    @Override
    public boolean isRemoteVideoWaitForConnect(String userId) {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        // Returns false both when the control is missing and when the control says false, so a
        // caller can't tell the two cases apart.
        return roomCtrl != null && roomCtrl.isRemoteVideoWaitForConnect(userId);
    }

    @Override
    public void sendCustomSei(String chatId, JSONObject custom) {
        TRTCRoomCtrlServiceInterface roomCtrl = roomCtrl();
        if (roomCtrl != null) {
            roomCtrl.sendCustomSei(chatId, custom);
        }
    }

    @Override
    public void onEnterRoom(long remainTime, String trtcLiveString) {
        // Dropped while no listener is set, so events that come between clearEventOutput and a new
        // setAvEventListener are lost.
        if (avEventListener != null) {
            avEventListener.onEnterRoom(remainTime, trtcLiveString);
        }
    }

    @Override
    public void onReceiveSei(String peerString, byte[] data) {
        if (avEventListener != null) {
            avEventListener.onReceiveSei(peerString, data);
        }
    }
}
