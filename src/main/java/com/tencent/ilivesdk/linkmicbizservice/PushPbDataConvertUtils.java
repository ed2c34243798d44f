/*
 * Converts link-mic protobuf messages into the SDK's native model objects, from both LinkMicEvent
 * push events and LinkMicInfoGetRsp query responses. Each method creates an empty result and
 * copies only the sub-messages that are non-null. It then returns that result, which is an empty
 * object rather than null when the input lacks that section. Location and status maps keep the
 * server's Long keys, and user arrays go through parseLinkMicUserFromPb. The two
 * generateLinkMicLocationInfo overloads perform the same copy for the two protocols' Location
 * types.
 */
package com.tencent.ilivesdk.linkmicbizservice;

import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicLocationInfoNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStateListener;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStatusInfoNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicUserNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicUserStatus;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicEvent;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicList;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicLocationInfo;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicState;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicUser;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.Location;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicInfoGetRsp;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LiveStatusInfo;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.VideoChangeStatus;

import java.util.ArrayList;
import java.util.Map;

public class PushPbDataConvertUtils {
    /**
     * Needs a non-null event. If the list or its locations are missing, the result keeps the
     * default border size and adds no entries.
     */
    public static LinkMicLocationInfoNative generateLinkMicLocationInfo(LinkMicEvent linkMicEvent) {
        LinkMicLocationInfoNative lmlin = new LinkMicLocationInfoNative();
        LinkMicLocationInfo lm = linkMicEvent.list != null ? linkMicEvent.list.locations : null;
        if (lm != null) {
            lmlin.borderWidth = lm.borderWidth;
            lmlin.borderHeight = lm.borderHeight;
            Map<Long, Location> locations = lm.locations;
            if (locations != null && locations.size() > 0) {
                // Re-reads the same map through the full path that was checked as lm.locations
                // above. Each value must be non-null, and it is copied into a new LocationItem
                // under the same key.
                for (long key : linkMicEvent.list.locations.locations.keySet()) {
                    Location location = linkMicEvent.list.locations.locations.get(key);
                    LinkMicLocationInfoNative.LocationItem lmi = new LinkMicLocationInfoNative.LocationItem();
                    // 宽高
                    lmi.width = location.width;
                    lmi.height = location.height;
                    // 位置信息
                    lmi.x = location.x;
                    lmi.y = location.y;
                    lmlin.userLocations.put(key, lmi);
                }
            }
        }

        return lmlin;
    }

    /**
     * 用户连麦状态
     * @param linkMicEvent
     * @return
     */
    public static LinkMicStateListener.LinkMicState generateLinkMicState(LinkMicEvent linkMicEvent) {
        LinkMicStateListener.LinkMicState linkMicState = new LinkMicStateListener.LinkMicState();
        // A missing state leaves every field of the result at its default.
        LinkMicState lmstate = linkMicEvent.state;
        if (lmstate != null){
            linkMicState.state = lmstate.state;
            linkMicState.anchor_uid = lmstate.anchorUid;
            //连麦类型：0 同屏，1 大小画面，2 音频
            boolean isVideoMode = ( lmstate.mediaType != LinkMicStateListener.LinkMicVideoType.AUDIO.ordinal() );
            // Worked cases: audio gives 2 whatever mixType is; video with mixType equal to the
            // BIG_SMALL_SCREEN ordinal gives 1; video with the SAME_SCREEN ordinal or any
            // unmatched mixType falls back to 0.
            linkMicState.linkMicType = isVideoMode ? ( linkMicEvent.state.mixType == LinkMicStateListener.LinkMicPushType.SAME_SCREEN.ordinal() ? 0 : (linkMicEvent.state.mixType == LinkMicStateListener.LinkMicPushType.BIG_SMALL_SCREEN.ordinal() ? 1 : 0))
                    : 2;
            // The cast narrows playType to int for the native field as it is named.
            linkMicState.linMicPlayType = (int) linkMicEvent.state.playType;
        }

        return linkMicState;
    }

    /**
     * 查询连麦状态
     * @param linkMicInfoGetRsp
     * @return
     */
    public static LinkMicStatusInfoNative generateLinkMicStatusInfo(LinkMicInfoGetRsp linkMicInfoGetRsp) {
        LinkMicStatusInfoNative lmsin = new LinkMicStatusInfoNative();
        // The field name liveStatusIfo is spelled as the protocol class defines it.
        LiveStatusInfo liveStatusInfo = linkMicInfoGetRsp.liveStatusIfo;
        if (liveStatusInfo != null){
            Map<Long, VideoChangeStatus> status = liveStatusInfo.liveStatus;
            if (status != null && status.size() > 0){
                for (long key : linkMicInfoGetRsp.liveStatusIfo.liveStatus.keySet()){
                    // Only stat 3 maps to PAUSE, and any other value becomes OTHER; for example, 3
                    // gives PAUSE and 1 gives OTHER. Each map value must be non-null.
                    LinkMicUserStatus lms = (linkMicInfoGetRsp.liveStatusIfo.liveStatus.get(key).stat == 3) ? LinkMicUserStatus.PAUSE : LinkMicUserStatus.OTHER;
                    lmsin.userStatusMap.put(key, lms);
                }
            }
        }

        return lmsin;
    }

    /**
     * 更新连麦列表
     * @param linkMicEvent
     * @return
     */
    public static LinkMicStateListener.LinkMicList generateLinkMicUserList(LinkMicEvent linkMicEvent) {
        LinkMicStateListener.LinkMicList linkMicList = new LinkMicStateListener.LinkMicList();
        LinkMicList ll = linkMicEvent.list;
        // If the list is null, add_list, current_list, del_list and ts stay at the defaults of
        // LinkMicList.
        if (ll != null){
            //新增用户列表
            linkMicList.add_list = parseLinkMicUserFromPb(ll.addList);
            //当前连麦列表
            linkMicList.current_list = parseLinkMicUserFromPb(linkMicEvent.list.currentList);
            //删除用户列表
            linkMicList.del_list = parseLinkMicUserFromPb(linkMicEvent.list.delList);
            // The timestamp is copied unchanged from the event's list.
            linkMicList.ts = linkMicEvent.list.ts;
        }
        return linkMicList;
    }

    /**
     * Always returns a new list, which is empty for null or empty input. Null elements are
     * skipped, so the input [u1, null, u2] yields two entries. Each native user copies mediaType,
     * muteType, roomid, uid and userType.
     */
    public static ArrayList<LinkMicUserNative> parseLinkMicUserFromPb(LinkMicUser[] linkMicUsers) {
        ArrayList<LinkMicUserNative> aul = new ArrayList<>();
        if (linkMicUsers != null && linkMicUsers.length > 0) {
            for (LinkMicUser lmu: linkMicUsers ){
                if (lmu != null) {
                    LinkMicUserNative lmun = new LinkMicUserNative();
                    lmun.mediaType = lmu.mediaType;
                    lmun.muteType = lmu.muteType;
                    lmun.roomid = lmu.roomid;
                    lmun.uid = lmu.uid;
                    lmun.userType = lmu.userType;
                    aul.add(lmun);
                }
            }
        }

        return aul;
    }

    /**
     * Does the same work as the event overload but reads locationInfo from a query response. The
     * fully qualified names select the linkMicSvr types instead of the imported iliveLinkMicExtSvr
     * ones.
     */
    public static LinkMicLocationInfoNative generateLinkMicLocationInfo(LinkMicInfoGetRsp linkMicInfoGetRsp) {
        LinkMicLocationInfoNative lmlin = new LinkMicLocationInfoNative();
        com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicLocationInfo lm = linkMicInfoGetRsp.locationInfo;
        if (lm != null) {
            lmlin.borderWidth = lm.borderWidth;
            lmlin.borderHeight = lm.borderHeight;
            Map<Long, com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.Location> locations = lm.locations;
            if (locations != null && locations.size() > 0) {
                // Each Location value must be non-null. It is copied under its original key, so a
                // caller can merge or replace entries keyed the same way as the push-event
                // overload.
                for (long key : linkMicInfoGetRsp.locationInfo.locations.keySet()) {
                    com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.Location location = linkMicInfoGetRsp.locationInfo.locations.get(key);
                    LinkMicLocationInfoNative.LocationItem lmi = new LinkMicLocationInfoNative.LocationItem();
                    // 宽高
                    lmi.width = location.width;
                    lmi.height = location.height;
                    // 位置信息
                    lmi.x = location.x;
                    lmi.y = location.y;
                    lmlin.userLocations.put(key, lmi);
                }
            }
        }

        return lmlin;
    }
}
