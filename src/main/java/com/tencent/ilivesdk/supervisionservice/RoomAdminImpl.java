/*
 * Manages room administrators over a TRPC channel: it grants and revokes admin rights, lists all
 * admins or only online ones, and checks whether one user is an admin. It also relays server
 * pushes of admin-status changes to registered listeners. Each request method validates its ids
 * through the base class, encodes a nano protobuf request and sends it under one of the command
 * strings. It then answers the caller's callback from the decoded response, treating a nonzero ret
 * or a parse error as failure. The push receiver is created in the constructor and shares the
 * listener list with the add and remove methods; onDestroy releases both, while clearEventOutput
 * only empties the list.
 */
package com.tencent.ilivesdk.supervisionservice;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.ilivesdk.supervisionservice_interface.model.RoomAdminInfo;
import com.tencent.ilivesdk.supervisionservice_interface.model.RoomAdminList;
import com.tencent.ilivesdk.supervisionservice_interface.model.SpvSimpleUserInfo;
import com.tencent.livechatcheck.nano.PushMsg_SetAdmin;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.AdminDetail;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.IsRoomAdminReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.IsRoomAdminRsp;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.ListRoomAdminReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.ListRoomAdminRsp;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.SetRoomAdminReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.SetRoomAdminRsp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RoomAdminImpl extends SupervisionBase implements RoomAdminInterface {

    private static final String TAG = "RoomAdminImpl";
    private static final String CMD_GET_ADMIN_LIST = "ilive-ilive_room_admin_svr-ilive_admin_svr-ListRoomAdmin";
    private static final String CMD_SET_ROOM_ADMIN = "ilive-ilive_room_admin_svr-ilive_admin_svr-SetRoomAdmin";
    private static final String CMD_IS_ROOM_ADMIN = "ilive-ilive_room_admin_svr-ilive_admin_svr-IsRoomAdmin";
    /**
     * Created lazily on the first non-null listener and set back to null by onDestroy, so every
     * reader checks it for null first.
     */
    private List<OnAdminStatusChangedListener> adminListenerList;

    /**
     * Registered for push command 0xfd in initPushListener and released in onDestroy.
     */
    private PushReceiver roomPushReceiver0xfd;
    /**
     * Last admin flag seen in a push, 1 or 0; -1 means no push has arrived yet, so the first push
     * is never treated as a repeat.
     */
    private int mLastRecvSetAdminValue = -1;

    public RoomAdminImpl(SupervisionServiceAdapter adapter) {
        super(adapter, TAG);
        // Push handling starts during construction, before any listener can be added; pushes that
        // arrive with no listeners still update mLastRecvSetAdminValue.
        initPushListener();
    }

    @Override
    public void setAdmin(long anchorUid, long roomId, long targetUserUid, SetAdminCallback callback) {
        // A zero or negative id stops the call before anything is sent, but only when callback is
        // non-null; with a null callback the check only logs and returns false, so the request is
        // still sent.
        if (isParamsInvalid("setAdmin", callback, anchorUid, roomId, targetUserUid)) {
            return;
        }

        // true asks the server to grant admin rights; cancelAdmin passes false to revoke them.
        setAdminImpl(anchorUid, roomId, targetUserUid, true, callback);
    }

    @Override
    public void cancelAdmin(long anchorUid, long roomId, long targetUserUid, SetAdminCallback callback) {
        if (isParamsInvalid("cancelAdmin", callback, anchorUid, roomId, targetUserUid)) {
            return;
        }

        setAdminImpl(anchorUid, roomId, targetUserUid, false, callback);
    }

    @Override
    public void queryAllAdminList(long anchorUid, long roomId, QueryAdminListCallback callback) {
        // Id validation happens inside fetchAdminList, so both list queries share it.
        fetchAdminList(anchorUid, roomId, false, callback);
    }

    @Override
    public void queryOnlineAdminList(long anchorUid, long roomId, QueryAdminListCallback callback) {
        fetchAdminList(anchorUid, roomId, true, callback);
    }

    @Override
    public void isAdmin(long anchorUid, long roomId, long adminUid, QueryIsAdminCallback callback) {
        if (isParamsInvalid("isAdmin", callback, anchorUid, roomId, adminUid)) {
            return;
        }

        IsRoomAdminReq req = new IsRoomAdminReq();

        req.masterUid = anchorUid;
        req.adminUid = adminUid;
        req.roomId = roomId;


        adapter.getChannel().sendWithTRpc(
                CMD_IS_ROOM_ADMIN,
                MessageNano.toByteArray(req),
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int code, String msg) {
                        fireOnFailCallback("isAdmin-> onError", isTimeout, code, msg, callback);
                    }

                    @Override
                    public void onRecv(byte[] data) {
                        // With no callback the response is not parsed at all, though the request
                        // was already sent.
                        if (callback == null) {
                            return;
                        }

                        try {
                            IsRoomAdminRsp rsp = IsRoomAdminRsp.parseFrom(data);
                            logI("isAdmin-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);
                            // The server reports failure with a nonzero ret; that code and errMsg
                            // are passed to onFail unchanged.
                            if (rsp.ret != 0) {
                                fireOnFailCallback("isAdmin-> onRecv", false, rsp.ret, rsp.errMsg, callback);
                                return;
                            }

                            // 返回管理员数据
                            callback.onSuccess(adminUid, rsp.isAdmin == 1);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            // Parse failures are reported with code -1 and isTimeout false.
                            fireOnFailCallback("isAdmin-> onRecv-> parse exception", false, -1, e.toString(), callback);
                        }
                    }
                }
        );
    }

    @Override
    public void addAdminStatusListener(OnAdminStatusChangedListener listener) {
        if (listener == null) {
            return;
        }

        if (adminListenerList == null) {
            adminListenerList = new ArrayList<>();
        }

        // Duplicates are ignored, so a listener registered twice is still notified once per push.
        if (!adminListenerList.contains(listener)) {
            adminListenerList.add(listener);
        }

    }

    @Override
    public void removeAdminStatusListener(OnAdminStatusChangedListener listener) {
        // Nothing to do if the list was never created, was destroyed, or does not hold this
        // listener.
        if (adminListenerList == null || !adminListenerList.contains(listener)) {
            return;
        }

        adminListenerList.remove(listener);
    }

    private void initPushListener() {
        roomPushReceiver0xfd = adapter.createPushReceiver();
        roomPushReceiver0xfd.init(0xfd, new PushCallback() {
            @Override
            public void onRecv(int cmd, byte[] data, MsgExtInfo msgExtInfo) {
                // The receiver was initialized for 0xfd, and the callback still filters, ignoring
                // any other command it is handed.
                if (cmd != 0xfd) { // 管理员变更0xfd协议
                    return;
                }

                logI("recv set admin push (0xfd)");

                try {
                    PushMsg_SetAdmin p = PushMsg_SetAdmin.parseFrom(data);
                    boolean isAdmin = p.setAdmin;
                    // p.msg and p.sig arrive as byte arrays and are decoded as UTF-8 for the log
                    // and the listeners.
                    String msg = new String(p.msg, StandardCharsets.UTF_8);
                    logI("recv set admin push (0xfd) -> isAdmin" + isAdmin + ", msg="
                            + msg + ", rightsMask=" + p.rightsMask + ", sig=" + new String(p.sig, StandardCharsets.UTF_8));


                    // 判断上报的管理员状态字段是否与事件状态一致
                    int newStatusValue = isAdmin ? 1 : 0;
                    // -1表示默认值
                    if (mLastRecvSetAdminValue >= 0 && newStatusValue == mLastRecvSetAdminValue) {
                        logI("recv set admin push (0xfd) -> recv push again");
                        return;
                    }
                    // Recorded before the listener check, so a push that reaches no listeners
                    // still suppresses an identical later push.
                    mLastRecvSetAdminValue = newStatusValue;

                    if (adminListenerList == null || adminListenerList.isEmpty()) {
                        return;
                    }

                    // 向监听器转发
                    for (OnAdminStatusChangedListener listener : new ArrayList<>(adminListenerList)) {
                        if (listener == null) {
                            continue;
                        }
                        listener.onChanged(isAdmin, msg);
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    // A malformed push is only logged; the stored status is left unchanged and no
                    // listener is called.
                    logI("recv set admin push (0xfd) -> parse exception: " + e.toString());
                }
            }
        });
    }

    private void fetchAdminList(long anchorUid, long roomId, boolean isOnlineOnly, QueryAdminListCallback callback) {
        // Only anchorUid and roomId are checked; the label carries the online-only mode into the
        // log line.
        if (isParamsInvalid("fetchAdminList-> isOnline=" + isOnlineOnly, callback, anchorUid, roomId)) {
            return;
        }
        adapter.getLogger().i(TAG, "fetchAdminList-> anchorUid=" + anchorUid
                + ", roomId=" + roomId
                + ", isOnline=" + isOnlineOnly);
        ListRoomAdminReq req = new ListRoomAdminReq();

        req.masterUid = anchorUid;
        req.roomId = roomId;
        req.state = isOnlineOnly ? 1 : 0; // 0: 取全量数据；1: 取在线管理数据

        adapter.getChannel().sendWithTRpc(
                CMD_GET_ADMIN_LIST,
                MessageNano.toByteArray(req),
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int code, String msg) {
                        fireOnFailCallback("fetchAdminList-> onError", isTimeout, code, msg, callback);
                    }

                    @Override
                    public void onRecv(byte[] data) {
                        if (callback == null) {
                            return;
                        }

                        try {
                            ListRoomAdminRsp rsp = ListRoomAdminRsp.parseFrom(data);
                            // The failure check comes before the success log, so a failed response
                            // is logged only through fireOnFailCallback.
                            if (rsp.ret != 0) {
                                fireOnFailCallback("fetchAdminList-> onRecv", false, rsp.ret, rsp.errMsg, callback);
                                return;
                            }
                            logI("fetchAdminList-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);

                            // 解析管理员数据
                            RoomAdminList list = new RoomAdminList();
                            list.max = rsp.adminLimit;
                            list.isAnchorInRoom = rsp.isMasterInRoom;
                            // Can be null when the server returns no admins, so consumers of
                            // RoomAdminList must handle a null adminInfoList, not just an empty
                            // one.
                            list.adminInfoList = parseAdminList(rsp);

                            callback.onSuccess(list);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            fireOnFailCallback("fetchAdminList-> onRecv-> parse exception", false, -1, e.toString(), callback);
                        }
                    }
                }
        );
    }

    private List<RoomAdminInfo> parseAdminList(ListRoomAdminRsp rsp) {
        // Returns null rather than an empty list when admins is missing or has no entries.
        if (rsp.admins == null || rsp.admins.length <= 0) {
            logI("fetchAdminList-> rsp.admins is null ");
            return null;
        }
        logI(TAG, "fetchAdminList-> rsp.admins = " + rsp.admins.length);
        List<RoomAdminInfo> adminList = new ArrayList<>();
        // Null entries are skipped, so the result can be shorter than rsp.admins.
        for (AdminDetail item : rsp.admins) {
            if (item == null) {
                continue;
            }
            // 解析观众基础信息
            SpvSimpleUserInfo userInfo = new SpvSimpleUserInfo();
            userInfo.uid = item.uid;
            // The proto gender is a boolean: true maps to WOMAN and false to MAN.
            userInfo.gender = item.gender ? SpvSimpleUserInfo.Gender.WOMAN :SpvSimpleUserInfo.Gender.MAN;
            userInfo.nick = item.nickname;
            userInfo.signature = item.sign;
            userInfo.headUrl = item.faceUrl;
            userInfo.headKey = item.face;

            // 解析管理员信息
            RoomAdminInfo adminInfo = new RoomAdminInfo();
            adminInfo.userInfo = userInfo;
            adminInfo.isInRoom = item.isAdminInRoom;
            adminList.add(adminInfo);
            logI("parseAdminList-> admininfo: " + adminInfo.toString());
        }
        return adminList;
    }

    /**
     * Shared by setAdmin and cancelAdmin, which have already validated the ids; isFromSet becomes
     * req.setAdmin and selects grant or revoke.
     */
    private void setAdminImpl(long anchorUid, long roomId, long adminUid, boolean isFromSet, SetAdminCallback callback) {
        SetRoomAdminReq req = new SetRoomAdminReq();

        req.masterUid = anchorUid;
        req.roomId = roomId;
        req.adminUid = adminUid;
        req.setAdmin = isFromSet;

        adapter.getChannel().sendWithTRpc(
                CMD_SET_ROOM_ADMIN,
                MessageNano.toByteArray(req),
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int code, String msg) {
                        fireOnFailCallback("setAdminimpl-> onError", isTimeout, code, msg, callback);
                    }

                    @Override
                    public void onRecv(byte[] data) {
                        if (callback == null) {
                            return;
                        }

                        try {
                            SetRoomAdminRsp rsp = SetRoomAdminRsp.parseFrom(data);
                            logI("setAdminimpl-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);
                            if (rsp.ret != 0) {
                                fireOnFailCallback("setAdminimpl-> onRecv", false, rsp.ret, rsp.errMsg, callback);
                                return;
                            }

                            // 返回管理员数据
                            callback.onSuccess(adminUid, rsp.maxAllowAdmin);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            fireOnFailCallback("setAdminimpl-> onRecv-> parse exception", false, -1, e.toString(), callback);
                        }
                    }
                }
        );
    }

    /**
     * After this, 0xfd pushes are no longer received. A later addAdminStatusListener recreates the
     * list, but the receiver is not created again.
     */
    public void onDestroy(){
        if (roomPushReceiver0xfd != null) {
            roomPushReceiver0xfd.unInit();
            roomPushReceiver0xfd = null;
        }

        if (adminListenerList != null) {
            adminListenerList.clear();
            adminListenerList = null;
        }
    }

    /**
     * Unlike onDestroy, this keeps the push receiver and the list object, so pushes still update
     * the repeat check and new listeners can be added.
     */
    public void clearEventOutput(){
        if (adminListenerList != null) {
            adminListenerList.clear();
        }
    }
}
