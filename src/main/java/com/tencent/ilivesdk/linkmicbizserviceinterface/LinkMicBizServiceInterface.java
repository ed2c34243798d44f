/*
 * Declares the link-mic business layer. It applies for, cancels, opens and closes links with the
 * backend, and reports the linked users, link and play types, and open and linking state.
 * LinkMicStateListeners registered here hear the answers to state pulls and the pushes. Each
 * action reports through its own callback. The FailEventListener set here hears failures to get a
 * signature or to open a link.
 */
package com.tencent.ilivesdk.linkmicbizserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import java.util.List;

public interface LinkMicBizServiceInterface extends ServiceBaseInterface {
    void addLinkMicStateListener(LinkMicStateListener listener);
    void applyLinkMic(long anchorUid, ApplyLinkMicCallback callback);
    void cancelLinkMic(long anchorUid, CancelLinkMicCallback callback);
    void clearLinkState();
    void closeLinkMic(LinkMicSwitchCallback switchCallback);
    List<LinkMicUserNative> getCurrentLinkMicList();
    int getCurrentLinkMicPlayType();
    int getCurrentLinkMicType();
    LinkMicOpenState getLinkMicState();
    long getLinkMicTime();
    LinkMicLinkingState getLinkingState();
    void muteAnchorAudio(long dstUid, boolean muteType, MuteAnchorAudioCallback callback);
    /**
     * Entry for a raw push: its event type, its serialized bytes and their extra info.
     */
    void onRecv(int eventType, byte[] serData, MsgExtInfo msgExtInfo);
    void openLinkMic(int linkMicType, LinkMicSwitchCallback callback);
    void openLinkMic(int linkMicType, int playType, LinkMicSwitchCallback callback);
    void removeLinkMicStateListener(LinkMicStateListener listener);
    void requestLinkMicState(long anchorUid);
    /**
     * The answer reaches RequestLinkMicSigCallback as the sig string and tiny id that
     * GetMidLinkMicSigRsp carries.
     */
    void requestLinkMicUserInfo(long roomId, String linkMicId, RequestLinkMicSigCallback callback);
    void setAdapter(LinkMicBizServiceAdapter adapter);
    void setFailEventListener(FailEventListener reportEventListener);

    /** Hears the failures the page reports: the link's signature could not be had, or the link could not open. */
    interface FailEventListener {
        void onGetSigFail();

        void onOpenLinkMicFail();
    }
}
