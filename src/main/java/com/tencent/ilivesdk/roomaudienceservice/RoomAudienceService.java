/*
 * Connects a live room's audience data to the caller: push receivers report users entering,
 * leaving or changing rank, and request methods fetch the rank list and a paged user list. init
 * must run before onEnterRoom or any query, because every path uses the stored adapter without a
 * null check. onEnterRoom registers two push receivers that forward decoded events to the single
 * IUserEvent listener. registerUserChangeEvent sets that listener and clearEventOutput removes it.
 * Both rank paths build partial user entries, sort them by score and let the adapter's
 * queryUsersInfo report them asynchronously. onDestroy releases the two receivers.
 */
package com.tencent.ilivesdk.roomaudienceservice;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.utils.InBuffer;
import com.tencent.ilivesdk.roomaudienceservice_interface.ICallback;
import com.tencent.ilivesdk.roomaudienceservice_interface.RoomAudienceServiceAdapter;
import com.tencent.ilivesdk.roomaudienceservice_interface.RoomAudienceServiceInterface;
import com.tencent.ilivesdk.roomaudienceservice_interface.UserServer;
import com.tencent.protobuf.iliveRoomsvr.nano.GetUserListPagedReq;
import com.tencent.protobuf.iliveRoomsvr.nano.GetUserListPagedRsp;
import com.tencent.protobuf.iliveRoomsvr.nano.UserInfo;
import com.tencent.protobuf.newRoomsvrPushmsg1.nano.PushUserEnterRoom;

import telmedor.nano.BroadcastInfoVIPRankNoamalNew;
import telmedor.nano.QueryVIPRankNormalNewReq;
import telmedor.nano.QueryVIPRankNormalNewRsp;
import telmedor.nano.UserNormalVipInfo;
import telmedor.nano.VIPRankProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 直播间观众服务实现类
 */

public class RoomAudienceService implements RoomAudienceServiceInterface{
    private final String TAG = "RoomAudienceService";
    /**
     * Created in onEnterRoom for push id 200 and stays null until then, which is why onDestroy
     * checks it before calling unInit.
     */
    private PushReceiver mRadioRoomPushReceiver;
    private PushReceiver mTop3PushReceiver;
    private RoomAudienceServiceAdapter mAdapetr;
    /**
     * The one listener for push events; registerUserChangeEvent replaces it, clearEventOutput
     * nulls it, and each push handler checks it for null before use.
     */
    private RoomAudienceServiceInterface.IUserEvent mUserEvent;
    /**
     * Compared with the first int of a rank broadcast frame; a frame carrying any other value is
     * logged and dropped.
     */
    private final int CSBROADCAST_AppID_RANKUPDATE = 1012;

    /**
     * Converts a UserInfo from the paged user-list response. A null logoFullUrl becomes an empty
     * string, and enterTime and businessData are not copied, unlike the push variant below.
     */
    public static UserServer newUserServerFromPushUserInfo(UserInfo userInfo){
        UserServer ret = new UserServer();
        ret.uin = userInfo.uin;
        ret.faceUrl = userInfo.faceUrl;
        ret.version = userInfo.version;
        ret.tinyId = userInfo.tinyid;
        ret.clientType = userInfo.clientType;
        ret.nickName = new String(userInfo.nickName);
        ret.logoFullUrl = (null == userInfo.logoFullUrl) ? "" : new String(userInfo.logoFullUrl);
        ret.initialClientType = userInfo.initialClientType;
        ret.businessUid = userInfo.businessUid;
        return ret;
    }

    /**
     * Converts the push message's UserInfo type; unlike the paged variant it also copies enterTime
     * and businessData and assigns nickName directly.
     */
    public static UserServer newUserServerFromUserInfo(com.tencent.protobuf.newRoomsvrPushmsg1.nano.UserInfo userInfo){
        UserServer ret = new UserServer();
        ret.uin = userInfo.uin;
        ret.faceUrl = userInfo.faceUrl;
        ret.version = userInfo.version;
        ret.tinyId = userInfo.tinyid;
        ret.clientType = userInfo.clientType;
        ret.nickName = userInfo.nickName;
        ret.enterTime = userInfo.enterTime;
        ret.businessData = userInfo.businessData;
        ret.logoFullUrl = (null == userInfo.logoFullUrl) ? "" : new String(userInfo.logoFullUrl);
        ret.initialClientType = userInfo.initialClientType;
        ret.businessUid = userInfo.businessUid;
        return ret;
    }

    /**
     * Fills only uin and score (from conNum) and leaves every other field at its default;
     * queryRankUsersInfoFromVipInfos sorts these partial entries and hands them to the adapter.
     */
    public static UserServer newUserServerFromVipInfo(UserNormalVipInfo vipInfo){
        UserServer ret = new UserServer();
        ret.uin = vipInfo.userUin;
        ret.score = vipInfo.conNum;
        return ret;
    }

    public RoomAudienceService() {
    }

    @Override
    public void onCreate(Context context) {
    }

    /**
     * Stores the adapter that supplies the push receivers, channel, logger and user lookup; calls
     * made before this dereference a null field.
     */
    @Override
    public void init(RoomAudienceServiceAdapter adapter) {
        mAdapetr = adapter;
    }

    @Override
    public void onEnterRoom() {
        mRadioRoomPushReceiver = mAdapetr.createPushReceiver().init(200, new PushCallback() {
            @Override
            public void onRecv(int eventId, byte[] data, MsgExtInfo extInfo) {
                // With no listener registered the push is dropped before it is parsed.
                if(null == mUserEvent) {
                    mAdapetr.getLogger().i(TAG, "no listener...");
                    return;
                }
                PushUserEnterRoom action;
                try {
                    action = PushUserEnterRoom.parseFrom(data);
                    UserServer userInfo = newUserServerFromUserInfo(action.userInfo);
                    mAdapetr.getLogger().i(TAG, "uaser action: " + userInfo);
                    // Only op 1 counts as an enter; every other op value is reported as an exit.
                    // Both calls pass userList.userNum from the same push.
                    if(action.op == 1){
                        mUserEvent.userEnter(action.roomid, userInfo, action.userList.userNum);
                    }else{
                        mUserEvent.userExit(action.roomid, userInfo, action.userList.userNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Rank broadcasts arrive as a hand-read binary frame: an int appID, an int, a short, a
        // byte type, a short length, then that many bytes of protobuf payload.
        mTop3PushReceiver = mAdapetr.createPushReceiver().init(48, new PushCallback() {
            @Override
            public void onRecv(int eventId, byte[] data, MsgExtInfo extInfo) {
                mAdapetr.getLogger().i(TAG, "recv rank user in push: " + eventId);
                try {
                    InBuffer inBuffer = new InBuffer(data);
                    int appID = (int) inBuffer.readInt();
                    if(appID != CSBROADCAST_AppID_RANKUPDATE) {
                        mAdapetr.getLogger().i(TAG, "error, appid: " + appID);
                        return;
                    }
                    // skip unused header fields
                    inBuffer.readInt();
                    inBuffer.readShort();
                    int lType = inBuffer.readByte();
                    // Only type 4 is decoded here; any other type is logged and ignored.
                    if(4 != lType) {
                        mAdapetr.getLogger().i(TAG, "error, lType: " + lType);
                        return;
                    }
                    int len = inBuffer.readShort();
                    // When the length is zero or less, nothing is read and the listener is not
                    // notified.
                    if(len > 0){
                        byte[] buffer = new byte[len];
                        inBuffer.readBuffer(buffer);
                        BroadcastInfoVIPRankNoamalNew vipRank = BroadcastInfoVIPRankNoamalNew.parseFrom(buffer);
                        // A return of 0 means the broadcast held no VIP entries and the adapter
                        // was never queried, so the listener gets an empty list at once; otherwise
                        // it is notified later from onSuccess.
                        if (queryRankUsersInfoFromVipInfos(vipRank.userVipInfos, new RoomAudienceServiceAdapter.IUserInfoBack() {
                            @Override
                            public void onFail(boolean timeout, int errCode, String errMsg) {
                                mAdapetr.getLogger().i(TAG, "error, query info after rank push: " + errCode + ", errMsg: " + errMsg);
                            }

                            @Override
                            public void onSuccess(List<UserServer> userServerList) {
                                mAdapetr.getLogger().i(TAG, "query info after rank push: " + userServerList.size());
                                if(null != mUserEvent) {
                                    mUserEvent.userRankChanged(userServerList);
                                }
                            }
                        }) == 0){
                            mAdapetr.getLogger().i(TAG, "query info after rank push: 0");
                            if(null != mUserEvent) {
                                mUserEvent.userRankChanged(new ArrayList<UserServer>(0));
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The null checks allow onDestroy to run when onEnterRoom never ran; the registered listener
     * is left in place.
     */
    @Override
    public void onDestroy() {
        if (null != mRadioRoomPushReceiver) {
            mRadioRoomPushReceiver.unInit();
        }
        if (null != mTop3PushReceiver) {
            mTop3PushReceiver.unInit();
        }
    }

    /**
     * Wraps a QueryVIPRankNormalNewReq in VIPRankProto and sends the same roomId as both roomId
     * and subroomId. Results always report the list as finished and pass -1 as the count.
     */
    @Override
    public void queryRankUserList(long authorUid, long roomId, final ICallback callback) {
        mAdapetr.getLogger().i(TAG, "queryRankList uid: " + authorUid + ", roomId: " + roomId);
        VIPRankProto req = new VIPRankProto();
        QueryVIPRankNormalNewReq queryVIPRankNormalNewReq = new QueryVIPRankNormalNewReq();
        queryVIPRankNormalNewReq.anchorUin = authorUid;
        queryVIPRankNormalNewReq.roomId = roomId;
        queryVIPRankNormalNewReq.subroomId = roomId;
        req.queryViprankNormalNewReq = queryVIPRankNormalNewReq;
        // A final copy lets the anonymous callback compare the response's anchor with the
        // requested one.
        final long auth = authorUid;
        mAdapetr.getChannel().send(0x4007, 5, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onRecv(final byte[] bytes) {
                try {
                    VIPRankProto rsp = VIPRankProto.parseFrom(bytes);
                    mAdapetr.getLogger().i(TAG, "queryRankUserList uid: " + rsp.queryViprankNormalNewRsp.anchorUin);
                    final QueryVIPRankNormalNewRsp r = rsp.queryViprankNormalNewRsp;
                    // A response for a different anchor is dropped, and the callback is not
                    // invoked for that response.
                    if(r.anchorUin != auth){
                        return;
                    }
                    // As on the push path, a rank with no entries completes at once with an empty
                    // list, because the adapter is then never asked and its callback never fires.
                    if(queryRankUsersInfoFromVipInfos(r.userVipInfos,
                            new RoomAudienceServiceAdapter.IUserInfoBack() {
                        @Override
                        public void onFail(boolean timeout, int errCode, String errMsg) {
                            mAdapetr.getLogger().i(TAG, "error, queryRankUserList: " + errCode + ", " + errMsg);
                            callback.onFail(errCode, errMsg);
                        }

                        @Override
                        public void onSuccess(List<UserServer> userServerList) {
                            mAdapetr.getLogger().i(TAG, "queryRankUserList success: " + userServerList.size());
                            callback.onSuccess(userServerList, true, -1);
                        }
                    }) == 0){
                        mAdapetr.getLogger().i(TAG, "queryRankUserList success: " + 0);
                        callback.onSuccess(new ArrayList<UserServer>(0), true, -1);
                    }
                }catch (InvalidProtocolBufferNanoException e){
                    e.printStackTrace();
                    callback.onFail(-1, "parse rank rsp failed");
                }
            }

            @Override
            public void onError(boolean timeout, int code, String msg) {
                mAdapetr.getLogger().i(TAG, "error, queryRankUserList: errCode: " + code + ", errMsg: " + msg);
                callback.onFail(code, msg);
            }
        });
    }

    /**
     * Returns the number of entries handed to the adapter, so a caller can tell whether
     * infoCallback will fire. For an empty array the adapter is skipped and 0 is returned. Entries
     * with scores 5, 12 and 8 are passed on in the order 12, 8, 5.
     */
    private int queryRankUsersInfoFromVipInfos(UserNormalVipInfo[] vipInfos, RoomAudienceServiceAdapter.IUserInfoBack infoCallback){
        mAdapetr.getLogger().i(TAG, "queryUsersInfo: " + vipInfos.length);
        List<UserServer> ret = new LinkedList<>();
        for(int i = 0; i < vipInfos.length; i++) {
            ret.add(newUserServerFromVipInfo(vipInfos[i]));
        }
        if(ret.size() > 0){
            Collections.sort(ret, new Comparator<UserServer>() {
                @Override
                public int compare(UserServer o1, UserServer o2) {
                    // Negating Long.compare sorts by score in descending order; equal scores keep
                    // their relative order because Collections.sort is stable.
                    return -Long.compare(o1.score, o2.score);
                }
            });
            mAdapetr.queryUsersInfo(ret, infoCallback);
        }
        return ret.size();
    }

    /**
     * extraInfo is ignored; the call is identical to the three-argument overload.
     */
    @Override
    public void queryRankUserList(long authorUid, long roomId, String extraInfo, ICallback callback) {
        queryRankUserList(authorUid, roomId, callback);
    }

    @Override
    public void registerUserChangeEvent(RoomAudienceServiceInterface.IUserEvent event) {
        mUserEvent = event;
    }

    @Override
    public void clearEventOutput() {
        mUserEvent = null;
    }

    /**
     * Requests one page of the sub-room's audience by index and converts each returned UserInfo
     * with newUserServerFromPushUserInfo.
     */
    @Override
    public void queryUserList(long subRoomId, int index, final ICallback callback) {
        mAdapetr.getLogger().i(TAG, "queryUserList: " + subRoomId + ", " + index);
        GetUserListPagedReq getUserListPagedReq = new GetUserListPagedReq();
        getUserListPagedReq.subRoomid = subRoomId;
        getUserListPagedReq.index = index;
        mAdapetr.getChannel().send(0x7500, 3, MessageNano.toByteArray(getUserListPagedReq), new ChannelCallback() {
            @Override
            public void onRecv(byte[] bytes) {
                try {
                    GetUserListPagedRsp rsp = GetUserListPagedRsp.parseFrom(bytes);
                    List<UserServer> ret = new ArrayList<>();
                    // A missing userList or userInfo array is reported as a failure, not as an
                    // empty success as on the rank path.
                    if(null == rsp.userList || null == rsp.userList.userInfo){
                        callback.onFail(-1, "empty list");
                        return;
                    }
                    for (UserInfo userInfo : rsp.userList.userInfo) {
                        ret.add(RoomAudienceService.newUserServerFromPushUserInfo(userInfo));
                    }
                    mAdapetr.getLogger().i(TAG, "queryUserList end: "
                            + ret.size() + " isfinished: " + rsp.isFinish
                            + " num: " + rsp.userList.userNum);
                    // The server's isFinish flag and userList.userNum are passed through unchanged
                    // as the finished flag and the count.
                    callback.onSuccess(ret, rsp.isFinish, rsp.userList.userNum);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    callback.onFail(-1, "parse user list rsp failed");
                }

            }

            @Override
            public void onError(boolean isTimeout, int code, String msg) {
                mAdapetr.getLogger().i(TAG, "error, queryUserList: " + code + ", " + msg);
                callback.onFail(code, msg);
            }
        });
    }
}
