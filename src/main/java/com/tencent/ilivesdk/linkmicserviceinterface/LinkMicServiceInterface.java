/*
 * Declares the link-mic service that sits over the business and AV services its adapter supplies.
 * Many of its methods match theirs in name and parameters, among them openLinkMic, closeLinkMic,
 * muteAnchorAudio, the state getters, setLinkMicMute, setPageExit, startUpload and
 * onConnectOtherRoom. It registers LinkMicChangeListeners and takes state changes through
 * onStateChange. setLinkMicContainerView gives it the view for the linked video.
 */
package com.tencent.ilivesdk.linkmicserviceinterface;

import android.view.ViewGroup;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvInfo;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicLinkingState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicOpenState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStateListener.LinkMicChangePushInfo;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicSwitchCallback;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicUserNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.MuteAnchorAudioCallback;
import java.util.List;

public interface LinkMicServiceInterface extends ServiceBaseInterface {
    void addLinkMicListener(LinkMicChangeListener linkMicListener);
    void clearLinkState();
    void closeLinkMic(LinkMicSwitchCallback callback);
    List<LinkMicUserNative> getCurrentLinkMicList();
    int getCurrentLinkMicPlayType();
    int getCurrentLinkMicType();
    LinkMicOpenState getLinkMicState();
    long getLinkMicTime();
    LinkMicLinkingState getLinkingState();
    void muteAnchorAudio(long dstUid, boolean isPaused, MuteAnchorAudioCallback callback);
    void onConnectOtherRoom(String userId, int errCode, String errInfo);
    /**
     * Has the same parameters as LinkMicStateListener.onStateChange, so a state change from the
     * business service can be passed straight in.
     */
    void onStateChange(boolean isFirst, LinkMicChangePushInfo changeRsp);
    void openLinkMic(int openType, LinkMicSwitchCallback callback);
    void openLinkMic(int openType, int playType, LinkMicSwitchCallback callback);
    void requestLinkMicState(long anchorId);
    void setAdapter(LinkMicServiceAdapter adapter);
    void setFailEventListener(LinkMicBizServiceInterface.FailEventListener failEventListener);
    void setLinkMicContainerView(ViewGroup containerView);
    void setLinkMicMute(boolean isPaused);
    void setPageExit(boolean isExit);
    void startUpload(LinkMicAvInfo linkMicAvInfo, ViewGroup container);
}
