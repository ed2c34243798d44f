/*
 * Handles removing users from a live room and being removed from one. The constructor registers a
 * push receiver for app id 254. That receiver decodes each kick-out push and hands its UTF-8 text
 * to every registered listener. kickOutUser, cancelKickOutUser and queryKickOutHistory each build
 * a nano protobuf request and send it over the adapter's TRpc channel, then report the parsed
 * reply, a non-zero ret, or a parse failure through the caller's callback. setAdminReasonList
 * stores the kick-out reason menu that getKickOutReasonList returns. onDestroy undoes the
 * constructor's registration and drops all stored state.
 */
package com.tencent.ilivesdk.supervisionservice;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.ilivesdk.supervisionservice_interface.KickOutRoomInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.ilivesdk.supervisionservice_interface.model.AdminReason;
import com.tencent.ilivesdk.supervisionservice_interface.model.PunishedUserInfo;
import com.tencent.ilivesdk.supervisionservice_interface.model.SpvSimpleUserInfo;
import com.tencent.livechatcheck.nano.PushMsg_KickOutSomebody;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.CancelKickOutSomebodyReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.CancelKickOutSomebodyRsp;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.GetKickOutUserReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.GetKickOutUserRsp;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.KickOutSomebodyReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.KickOutSomebodyRsp;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.RoomUserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class KickOutRoomImpl extends SupervisionBase implements KickOutRoomInterface
{
    private static final String TAG = "KickOutRoomImpl";

    private static final String CMD_KICK_OUT_LIST = "ilive-ilive_room_admin_svr-ilive_admin_svr-GetKickOutUser";
    private static final String CMD_CANCEL_KICK_OUT = "ilive-ilive_room_admin_svr-ilive_admin_svr-CancelKickOutSomebody";

    /**
     * Created lazily by the first addKickedOutOfRoomListener call, so it stays null until then and
     * again after onDestroy. Every reader checks for null first.
     */
    private List<OnKickedOutOfRoomListener>    kickOutListenerList;
    /**
     * Registered in the constructor and unregistered in onDestroy. It is set to null afterwards so
     * a second onDestroy call does nothing.
     */
    private PushReceiver                       roomPushReceiver0xfe;
    /**
     * Filled only by setAdminReasonList and handed out as-is by getKickOutReasonList. It is null
     * until a kick-out menu arrives and after onDestroy.
     */
    private List<AdminReason> kickOutReasonList;

    public KickOutRoomImpl(SupervisionServiceAdapter adapter)
    {
        super(adapter, TAG);
        // Registering here means pushes can arrive before any listener is added. Those pushes are
        // parsed and logged, then dropped at the empty-list check.
        initPushListener();
    }

    private void initPushListener()
    {
        roomPushReceiver0xfe = adapter.createPushReceiver();
        roomPushReceiver0xfe.init(254,new PushCallback(){
            @Override
            public void onRecv(int appid, byte[] buff, MsgExtInfo msgExtInfo) {
                // The same id passed to init is checked again, so a delivery for any other app id
                // is ignored before any parsing.
                if (appid != 254){
                    return;
                }

                logI("recv set kick out of room push (0xfe)");

                try{
                    PushMsg_KickOutSomebody pkg = PushMsg_KickOutSomebody.parseFrom(buff);
                    String kickedOutMsg = new String(pkg.msg, StandardCharsets.UTF_8);
                    logI("recv set kick out of room push (0xfe) -> msg=" + kickedOutMsg);

                    // Listeners are added lazily, so both null and empty mean nobody is waiting,
                    // and the decoded message is discarded.
                    if(kickOutListenerList == null || kickOutListenerList.isEmpty())
                    {
                        return;
                    }

                    // The loop walks a copy of the list. A listener that adds or removes listeners
                    // inside onKickedOut then cannot break this loop with a
                    // ConcurrentModificationException.
                    for (OnKickedOutOfRoomListener listener : new ArrayList<>(kickOutListenerList))
                    {
                        if (listener != null){
                            listener.onKickedOut(kickedOutMsg);
                        }
                    }

                }catch (InvalidProtocolBufferNanoException e)
                {
                    e.printStackTrace();
                    logI("recv set admin push (0xfd) -> parse exception: " + e.toString());
                }
            }
        });
    }

    /**
     * Converts one page of the server's user list into PunishedUserInfo entries. It returns null,
     * not an empty list, when the page is null or empty, and queryKickOutHistory passes that null
     * straight to the caller's onSuccess.
     */
    private List<PunishedUserInfo> parseKickOutList(GetKickOutUserRsp rsp)
    {
        RoomUserInfo[] userList = rsp.userList;
        if(userList == null || userList.length <= 0)
        {
            logI("parseKickOutList-> rsp.userList is null ");
            return null;
        }

        logI(TAG, "parseKickOutList-> rsp.userList = " + rsp.userList.length);

        List<PunishedUserInfo> punishedUserInfos = new ArrayList<>();

        for(RoomUserInfo item : rsp.userList)
        {
            // Null array slots are skipped, so the result can be shorter than rsp.userList. For
            // example, three slots with one null give two entries.
            if(item == null)
            {
                continue;
            }

            SpvSimpleUserInfo userInfo = new SpvSimpleUserInfo();
            userInfo.uid = item.uid;
            // A true gender flag maps to WOMAN and false maps to MAN; the two enum values cover
            // every case.
            userInfo.gender = item.gender ? SpvSimpleUserInfo.Gender.WOMAN : SpvSimpleUserInfo.Gender.MAN;
            userInfo.nick = item.nickName;
            userInfo.headUrl = item.faceUrl;

            PunishedUserInfo adminUserInfo = new PunishedUserInfo();
            adminUserInfo.userInfo = userInfo;
            // The entry's endTime is copied from the server's opTime field with no conversion.
            adminUserInfo.endTime = item.opTime;

            punishedUserInfos.add(adminUserInfo);
            logI("parseKickOutList-> userInfo=" + adminUserInfo.toString());
        }

        return punishedUserInfos;
    }

    ///-------------------------------------------------------------------------------------
    ///--------------------------        踢出房间       ------------------------------

    /**
     * 添加 被踢出房间通知监听器
     */
    public void addKickedOutOfRoomListener(OnKickedOutOfRoomListener listener)
    {
        if(listener == null)
        {
            return;
        }

        // The list is created on demand, which is why the push callback and
        // removeKickedOutOfRoomListener must tolerate a null list.
        if(kickOutListenerList == null)
        {
            kickOutListenerList = new ArrayList<>();
        }

        // contains uses equals, so adding the same listener twice keeps a single entry and it is
        // notified once per push.
        if(!kickOutListenerList.contains(listener))
        {
            kickOutListenerList.add(listener);
        }
    }

    /**
     * 清除 通知监听器
     */
    public void removeKickedOutOfRoomListener(OnKickedOutOfRoomListener listener)
    {
        // A listener that was never added, or a list that was never created, leaves this a no-op.
        if(kickOutListenerList != null && kickOutListenerList.contains(listener))
        {
            kickOutListenerList.remove(listener);
        }
    }

    /**
     * 撤消踢出房间
     */
    public void cancelKickOutUser(long anchorUid,
                                  long roomId,
                                  final long forbiddenId,
                                  final KickOutUserCallback callback)
    {
        // Checking happens before any request is built. When isParamsInvalid reports a problem,
        // nothing is sent and this method simply returns.
        if(isParamsInvalid("cancelKickOutUser", callback,
                new long[]{anchorUid, roomId, forbiddenId}))
        {
            return;
        }

        CancelKickOutSomebodyReq req = new CancelKickOutSomebodyReq();
        req.masterUid = anchorUid;
        // The admin is always the currently logged-in account, not a parameter, so the request
        // acts on behalf of whoever is signed in.
        req.adminUid = adapter.getAccount().getLoginInfo().uid;
        req.roomId = roomId;
        req.targetUid = forbiddenId;

        adapter.getChannel().sendWithTRpc(CMD_CANCEL_KICK_OUT, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errInfo)
            {
                fireOnFailCallback("cancelKickOutUser-> onError", isTimeout, errCode, errInfo, callback);
            }

            @Override
            public void onRecv(byte[] data) {
                // With no callback there is nobody to tell, so the reply is not even parsed.
                if(callback == null) return;

                try{
                    CancelKickOutSomebodyRsp rsp = CancelKickOutSomebodyRsp.parseFrom(data);
                    logI("cancelKickOutUser-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);

                    if(rsp.ret != 0)
                    {
                        fireOnFailCallback("cancelKickOutUser-> onRecv", false, rsp.ret, rsp.errMsg, callback);
                        return;
                    }

                    // Success hands back the forbiddenId the caller passed in, letting one
                    // callback object tell apart several pending cancellations.
                    callback.onSuccess(forbiddenId);
                }catch (InvalidProtocolBufferNanoException e)
                {
                    e.printStackTrace();
                    fireOnFailCallback("cancelKickOutUser-> onRecv-> parse exception",
                            false, -1, e.toString(), callback);
                }
            }
        });
    }

    /**
     * 清除事件监听
     */
    public void clearEventOutput() {
        // Unlike onDestroy, this empties both lists but keeps the objects, so later add and set
        // calls reuse them and the push receiver stays registered.
        if(kickOutListenerList != null)
        {
            kickOutListenerList.clear();
        }

        if(kickOutReasonList != null)
            kickOutReasonList.clear();
    }

    @Override
    public List<AdminReason> getKickOutReasonList() {
        // The internal list itself is returned, so a caller sees later changes from
        // setAdminReasonList or clearEventOutput. It may be null.
        return kickOutReasonList;
    }

    /**
     * 踢出用户
     */
    public void kickOutUser(long anchorUid, long roomId, final long kickOutId, int reasonType, final KickOutUserCallback callback)
    {
        // The reason type is put into the log tag passed to isParamsInvalid, but it is not among
        // the checked ids.
        if(isParamsInvalid("kickOutUser-> reasonId=" + reasonType,
                callback, new long[]{anchorUid, roomId, kickOutId}))
        {
            return;
        }

        KickOutSomebodyReq req = new KickOutSomebodyReq();
        req.masterUid   = anchorUid;
        req.adminUid    = adapter.getAccount().getLoginInfo().uid;
        req.roomId      = roomId;
        req.targetUid   = kickOutId;
        // The caller's reasonType goes into the request's menuId field unchanged.
        req.menuId      = reasonType;

        adapter.getChannel().sendWithTRpc(
                "ilive-ilive_room_admin_svr-ilive_admin_svr-KickOutSomebody", MessageNano.toByteArray(req), new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int errCode, String errInfo) {
                        fireOnFailCallback("kickOutUser-> onError", isTimeout, errCode, errInfo, callback);
                    }

                    @Override
                    public void onRecv(byte[] data) {
                        if(callback == null) return;

                        try{
                            KickOutSomebodyRsp rsp = KickOutSomebodyRsp.parseFrom(data);
                            // A non-zero ret goes to the failure callback with the server's code
                            // and message. The info log below runs only on success.
                            if(rsp.ret != 0)
                            {
                                fireOnFailCallback("kickOutUser-> onRecv", false, rsp.ret, rsp.errMsg, callback);
                                return;
                            }

                            logI("kickOutUser-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);
                            // Like the cancel path, success echoes the caller's kickOutId back.
                            callback.onSuccess(kickOutId);
                        }catch (InvalidProtocolBufferNanoException e)
                        {
                            e.printStackTrace();
                            fireOnFailCallback("kickOutUser-> onRecv-> parse exception",
                                    false, -1, e.toString(), callback);
                        }
                    }
                });
    }

    /**
     * 销毁
     */
    public void onDestroy()
    {
        // Unregistering the receiver stops further kick-out pushes from reaching this object.
        // Nulling the fields lets a repeated call pass every check harmlessly.
        if(roomPushReceiver0xfe != null)
        {
            roomPushReceiver0xfe.unInit();
            roomPushReceiver0xfe = null;
        }

        if(kickOutListenerList != null)
        {
            kickOutListenerList.clear();
            kickOutListenerList = null;
        }

        if(kickOutReasonList != null)
        {
            kickOutReasonList.clear();
            kickOutReasonList = null;
        }
    }

    /**
     * 查询 踢出列表
     */
    public void queryKickOutHistory(long anchorUid, long roomId, int pageIndex, int pageSize,
                                    final QueryKickOutHistoryCallback callback)
    {
        // pageSize is among the checked values but pageIndex is not. A negative index is instead
        // corrected to 0 below.
        if(isParamsInvalid("queryKickOutHistory", callback,
                new long[]{anchorUid, roomId, pageSize}))
        {
            return;
        }

        // Clamping runs after validation, so it only adjusts values that passed the check.
        if(pageIndex < 0)
        {
            pageIndex = 0;
        }

        // Oversized pages are capped. For example, a request for 500 entries is sent with quantity
        // 200, while 50 is sent unchanged.
        if(pageSize > 200)
        {
            pageSize = 200;
        }

        GetKickOutUserReq req = new GetKickOutUserReq();
        req.roomId = roomId;
        req.pageNum = pageIndex;
        req.qunatity = pageSize;

        byte[] data = MessageNano.toByteArray(req);

        adapter.getChannel().sendWithTRpc(CMD_KICK_OUT_LIST, data, new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int errCode, String errInfo) {
                        fireOnFailCallback("queryKickOutHistory-> onError", isTimeout, errCode, errInfo, callback);
                    }

                    @Override
                    public void onRecv(byte[] data) {
                        if(callback == null) return;

                        try{
                            GetKickOutUserRsp rsp = GetKickOutUserRsp.parseFrom(data);
                            logI("queryKickOutHistory-> onRecv-> retcode=" + rsp.ret + ", errMsg=" + rsp.errMsg);
                            if(rsp.ret != 0)
                            {
                                fireOnFailCallback("queryKickOutHistory-> onRecv", false, rsp.ret, rsp.errMsg, callback);
                                return;
                            }

                            int total = rsp.sum;
                            // Only the exact value 1 counts as the last page. 0, 2 or any other
                            // value reports isEnd as false.
                            boolean isEnd = (rsp.isEnd == 1);
                            // userInfos is null when the page has no users, even though total may
                            // still be non-zero.
                            List<PunishedUserInfo> userInfos = parseKickOutList(rsp);
                            callback.onSuccess(userInfos, total, isEnd);

                        }catch (InvalidProtocolBufferNanoException e)
                        {
                            e.printStackTrace();
                            fireOnFailCallback("queryKickOutHistory-> onRecv-> parse exception",
                                    false, -1, e.toString(), callback);
                        }
                    }
                });
    }

    @Override
    public void setAdminReasonList(int menuType, List<AdminReason> menuList) {
        // only the kick-out menu type (2) is kept here
        if (menuType != 2)
            return;

        // A null or empty menu is ignored, so the previously stored reasons stay in place instead
        // of being wiped.
        if(menuList == null || menuList.isEmpty()){
            return;
        }

        if (kickOutReasonList == null)
            kickOutReasonList = new ArrayList<>();
        // Clearing before addAll replaces the stored menu rather than appending to it. Setting a
        // 3-item menu twice leaves 3 reasons, not 6.
        kickOutReasonList.clear();
        kickOutReasonList.addAll(menuList);
    }
}
