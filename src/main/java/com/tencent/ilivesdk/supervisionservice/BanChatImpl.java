/*
 * Sends chat-ban administration requests for a live room as TRPC calls over the adapter's channel,
 * and turns the protobuf-nano replies into callback results. banChat and cancelBanChat both go
 * through banChatImpl and differ only in the allow flag and the reason id; isBanedChat and
 * queryBanedHistory each build their own request. Every request first passes isParamsInvalid and
 * is then serialized with MessageNano.toByteArray. Each reply handler sends a transport error, a
 * nonzero ret or a parse failure to fireOnFailCallback. The reason list is the only state kept
 * between calls: setAdminReasonList fills it and getBanChatReasonList hands it out.
 */
package com.tencent.ilivesdk.supervisionservice;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.supervisionservice_interface.BanChatInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.ilivesdk.supervisionservice_interface.model.AdminReason;
import com.tencent.ilivesdk.supervisionservice_interface.model.PunishedUserInfo;
import com.tencent.ilivesdk.supervisionservice_interface.model.SpvSimpleUserInfo;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.GetBannedChatUserReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.GetBannedChatUserRsp;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.GetChatStatusReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.GetChatStatusRsp;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.RoomUserInfo;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.SetChatStatusReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.SetChatStatusRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言IMPL
 */
public class BanChatImpl extends SupervisionBase implements BanChatInterface {
    private static final String TAG = "BanChatImpl";
    /**
     * Created lazily by the first accepted setAdminReasonList call and reused after that, so the
     * same list object lives on while its contents are replaced. It stays null until a list of
     * type 1 has been set.
     */
    private List<AdminReason> banChatReasonList;


    public BanChatImpl(SupervisionServiceAdapter serviceAdapter) {
        super(serviceAdapter, TAG);
    }


    /**
     * Shared body of banChat and cancelBanChat: isAllowChat false bans the user and true lifts the
     * ban. On success it reports the targetUserId it was given, not any value from the reply.
     */
    private void banChatImpl(long masterUid, long roomId, final long targetUserId,
                             int reasonId, boolean isAllowChat, final SetBanChatCallback callback) {
        // Only the callback and the three ids go to the check; reasonId and isAllowChat appear
        // only in its label text.
        if (isParamsInvalid("banChatImpl-> reasonId=" + reasonId +"isAllowChat="+isAllowChat,
                callback, masterUid, roomId, targetUserId)) {
            return;
        }
        SetChatStatusReq req = new SetChatStatusReq();
        req.masterUid = masterUid;
        req.roomId = roomId;
        req.uid = targetUserId;
        // The request carries the flag as an int, so banChat sends 0 and cancelBanChat sends 1.
        req.allowChat = isAllowChat ? 1 : 0;
        // cancelBanChat passes 0 here because lifting a ban takes no reason.
        req.menuId = reasonId;
        String mCmd ="ilive-ilive_room_admin_svr-ilive_admin_svr-SetChatStatus";
        adapter.getChannel().sendWithTRpc(mCmd, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int retCode, String errMsg) {
                fireOnFailCallback("banChatImpl-> onError", isTimeout, retCode, errMsg, callback);
            }

            @Override
            public void onRecv(byte[] data) {
                // A reply with no callback is dropped without being parsed, while onError still
                // passes the null callback on to fireOnFailCallback.
                if (callback == null) return;//如果callback已经为空, 直接返回
                try {
                    SetChatStatusRsp rsp = SetChatStatusRsp.parseFrom(data);
                    int ret = rsp.ret;
                    // A reply that parses can still report failure: any nonzero ret is passed on
                    // with the server's errMsg, and onSuccess is skipped.
                    if (ret != 0) {
                        fireOnFailCallback("banChatImpl-> onRecv", false, ret, rsp.errMsg, callback);
                        return;
                    }
                    logI("banChatImpl-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);
                    callback.onSuccess(targetUserId);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    fireOnFailCallback("banChatImpl-> onRecv-> parse exception", false, -1,
                            e.toString(), callback);
                }
            }
        });
    }

    /**
     * Builds PunishedUserInfo entries from the ban-list reply. It returns null rather than an
     * empty list when userList is null or empty, so queryBanedHistory can pass null to onSuccess.
     * Null array entries are skipped, so the result can be shorter than the array.
     */
    private List<PunishedUserInfo> parseBanedList(GetBannedChatUserRsp rsp) {
        if (rsp.userList == null || rsp.userList.length <= 0) {
            logI("parseBanedList-> rsp.userList is null ");
            return null;
        }
        logI(TAG, "parseBanedList-> rsp.userList = " + rsp.userList.length);
        List<PunishedUserInfo> resultList = new ArrayList<>();
        for (RoomUserInfo roomUserInfo : rsp.userList) {
            if (roomUserInfo == null) continue;
            SpvSimpleUserInfo userInfo = new SpvSimpleUserInfo();
            userInfo.uid = roomUserInfo.uid;
            // The boolean gender field maps true to WOMAN and false to MAN.
            userInfo.gender = (roomUserInfo.gender == true ? SpvSimpleUserInfo.Gender.WOMAN
                    : SpvSimpleUserInfo.Gender.MAN);
            userInfo.nick = roomUserInfo.nickName;
            userInfo.headUrl = roomUserInfo.faceUrl;
            PunishedUserInfo info = new PunishedUserInfo();
            info.userInfo = userInfo;
            // endTime takes the record's opTime value unchanged.
            info.endTime = roomUserInfo.opTime;
            resultList.add(info);
            logI("parseBanedList-> userInfo=" +info.toString());
        }
        return resultList;
    }




    /**
     * 禁言用户
     * @param masterUid         主播uid
     * @param roomId        房间号
     * @param targetUserId      被禁言的用户NINGUID
     * @param reasonId          禁言原因id
     * @param callback          callback
     */
    @Override
    public void banChat(long masterUid, long roomId, long targetUserId, int reasonId, SetBanChatCallback callback) {
        // Bans the user with allowChat 0 and the caller's reason id.
        banChatImpl(masterUid, roomId, targetUserId, reasonId, false, callback);
    }


    /**
     * 取消禁言(允许用户发言)
     * @param masterUid         主播uid
     * @param roomId        房间号
     * @param targetUserId          被禁言的用户NINGUID
     * @param callback          callback
     */
    @Override
    public void cancelBanChat(long masterUid, long roomId, long targetUserId, SetBanChatCallback callback) {
        banChatImpl(masterUid, roomId, targetUserId, 0, true, callback);
    }


    /**
     * 获取禁言原因列表
     * @return              AdminReason列表
     */
    @Override
    public List<AdminReason> getBanChatReasonList() {
        // Returns the stored list itself, not a copy, and null before any accepted
        // setAdminReasonList call.
        return banChatReasonList;
    }


    /**
     * Asks the server for the chat status of targetUserId and reports whether that uid appears in
     * the reply.
     */
    @Override
    public void isBanedChat(long masterUid, long roomId, final long targetUserId, final QueryIsBanedChatCallback callback) {
        if (isParamsInvalid("isBanedChat", callback, masterUid, roomId, targetUserId)) return;
        GetChatStatusReq req = new GetChatStatusReq();
        req.masterUid = masterUid;
        req.roomId = roomId;
        req.uid = targetUserId;
        String mCmd = "ilive-ilive_room_admin_svr-ilive_admin_svr-GetChatStatus";
        adapter.getChannel().sendWithTRpc(mCmd, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int retCode, String errMsg) {
                fireOnFailCallback("isBanedChat-> onError", isTimeout, retCode, errMsg, callback);
            }

            @Override
            public void onRecv(byte[] data) {
                if (callback == null) return;//如果callback已经为空, 直接返回
                try {
                    GetChatStatusRsp rsp = GetChatStatusRsp.parseFrom(data);
                    int ret = rsp.ret;
                    if(ret != 0){
                        fireOnFailCallback("isBanedChat-> onRecv", false, ret, rsp.errMsg, callback);
                        return;
                    }
                    logI("isBanedChat-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);
                    boolean isBaned = false;
                    // Ban status is decided by membership: uids {5, 9} with target 9 gives true,
                    // and a null or empty array gives false. The loop keeps scanning after a
                    // match, which does not change the result.
                    if (rsp.uids != null && rsp.uids.length > 0) {
                        for (long uid : rsp.uids) {
                            if (uid == targetUserId) {
                                isBaned = true;
                            }
                        }
                    }
                    callback.onSuccess(targetUserId, isBaned);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    fireOnFailCallback("isBanedChat-> onRecv-> parse exception", false, -1,
                            e.toString(), callback);
                }
            }
        });
    }

    /**
     * Fetches one page of banned users. numPerPage is what the check sees in the id position, and
     * start is only clamped after the check.
     */
    @Override
    public void queryBanedHistory(long masterUid, long roomId, int start, int numPerPage, final QueryBanedHistoryCallback callback) {
        // 开始页签应该从0开始
        if (isParamsInvalid("queryBanedHistory", callback, masterUid, roomId, numPerPage)) return;
        // A negative start becomes page 0 (for example, -3 gives 0), and a numPerPage above 200 is
        // capped (500 asks for 200).
        final int pageNum = start < 0 ? 0 : start;// start must >= 0
        final int quantity = numPerPage > 200 ? 200 : numPerPage;// 每页最多200
        GetBannedChatUserReq req = new GetBannedChatUserReq();
        req.masterUid = masterUid;
        req.roomId = roomId;
        req.pageNum = pageNum;
        req.qunatity = quantity;
        byte[] reqData = MessageNano.toByteArray(req);
        String mCmd="ilive-ilive_room_admin_svr-ilive_admin_svr-GetBannedChatUser";
        adapter.getChannel().sendWithTRpc(mCmd, reqData, new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int retCode, String errMsg) {
                fireOnFailCallback("queryBanedHistory-> onError", isTimeout, retCode, errMsg, callback);
            }

            @Override
            public void onRecv(byte[] data) {
                if (callback == null) return;//如果callback已经为空, 直接返回
                try {
                    GetBannedChatUserRsp rsp = GetBannedChatUserRsp.parseFrom(data);
                    int ret = rsp.ret;
                    if (ret !=0 ){
                        fireOnFailCallback("queryBanedHistory-> onRecv", false, ret, rsp.errMsg, callback);
                        return;
                    }
                    logI("queryBanedHistory-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);
                    // sum is passed on as totalPage, and isEnd is true only when the field equals
                    // exactly 1. banedUserlist is null when the page holds no users.
                    int totalPage = rsp.sum;
                    boolean isEnd = (rsp.isEnd == 1);
                    List<PunishedUserInfo> banedUserlist = parseBanedList(rsp);
                    callback.onSuccess(banedUserlist, totalPage, isEnd);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    fireOnFailCallback("queryBanedHistory-> onRecv-> parse exception", false, -1,
                            e.toString(), callback);
                }
            }
        });
    }


    /**
     * 设置禁言原因列表
     * @param type              类型
     * @param reasonList        原因列表
     */
    @Override
    public void setAdminReasonList(int type, List<AdminReason> reasonList) {
        // Only type 1 is stored. Other types, and null or empty lists, leave the stored list as it
        // was, so an empty list cannot clear earlier reasons.
        if (type != 1) return;
        if (reasonList == null || reasonList.isEmpty()) return;
        if (banChatReasonList == null) {
            banChatReasonList = new ArrayList<>();
        }
        // Clearing and then adding replaces the contents. The stored list holds its own
        // references, so later changes to reasonList itself do not reach it.
        banChatReasonList.clear();
        banChatReasonList.addAll(reasonList);
    }
}
