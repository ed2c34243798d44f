package com.tencent.ilivesdk.linkmicbizserviceinterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears the link-mic state of the room: the answer of a pull (isFirstRequest) and each push.
 */
public interface LinkMicStateListener {
    void onStateChange(boolean isFirstRequest, LinkMicChangePushInfo changePushInfo);

    /** What a push tells (its ordinal is the info's type): the open state and config, or the list of linked users. */
    enum LinkMicEventType {
        LINK_MIC_STATE_CHANGED,
        LINK_MIC_EVENT_NOTIFY
    }

    /** The media of a link, by the ordinal the backend's media type carries. */
    enum LinkMicVideoType {
        VIDEO,
        AUDIO
    }

    /** How a video link is mixed, by the ordinal the backend's mix type carries. */
    enum LinkMicPushType {
        SAME_SCREEN,
        BIG_SMALL_SCREEN
    }

    /** The open state: state is the backend's mic state, linkMicType 0 same screen, 1 big and small, 2 audio. */
    class LinkMicState {
        public int state;
        public long anchor_uid;
        public int linkMicType;
        public int linMicPlayType;
    }

    /** The users who joined, are linked and left, as of ts. */
    class LinkMicList {
        public List<LinkMicUserNative> add_list = new ArrayList<>();
        public List<LinkMicUserNative> current_list = new ArrayList<>();
        public List<LinkMicUserNative> del_list = new ArrayList<>();
        public long ts;
    }

    /** One state change: type is a LinkMicEventType ordinal; what the change does not carry stays null. */
    class LinkMicChangePushInfo {
        public int type;
        public LinkMicState linkMicState;
        public LinkMicList linkMicList;
        public LinkMicLocationInfoNative micLocationInfo;
        public LinkMicStatusInfoNative micStatusInfo;
        public String linkMicId;
    }
}
