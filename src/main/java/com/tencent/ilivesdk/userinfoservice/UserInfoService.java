/*
 * Fetches user profiles in batches over the adapter's channel and keeps the current user's own
 * profile. batchQueryUserInfos builds a protobuf-nano request from the uid list, a fixed set of
 * field ids and an optional room id, sends it, and decodes the reply's per-user TLV lists into
 * UserInfo objects. queryUserInfo wraps it for a single uid. init must be called first, since
 * querying logs and sends through the adapter. The lifecycle hooks do nothing.
 */
package com.tencent.ilivesdk.userinfoservice;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceAdapter;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.model.UserInfo;

import melvoto.nano.BatchGetUserInfosReq;
import melvoto.nano.BatchGetUserInfosRsp;
import melvoto.nano.OneUidReqInfo;
import melvoto.nano.UserTlvInfo;
import melvoto.nano.tlv;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class UserInfoService implements UserInfoServiceInterface {
    private static final String TAG = "UserInfoService";

    private UserInfoServiceAdapter adapter;
    /**
     * Only set through setSelfInfo; queries never fill it.
     */
    private UserInfo mUserInfo;

    @Override
    public void init(UserInfoServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public UserInfo getSelfInfo() {
        return mUserInfo;
    }

    @Override
    public void setSelfInfo(UserInfo selfInfo) {
        this.mUserInfo = selfInfo;
    }

    @Override
    public void batchQueryUserInfos(List<Long> uidList, OnBatchQueryUserInfosCallback resultCallback) {
        // Room id 0 means no room is attached, because only positive ids are written into the
        // request.
        batchQueryUserInfos(uidList, 0, resultCallback);
    }

    @Override
    public void batchQueryUserInfos(List<Long> uidList, long roomId, final OnBatchQueryUserInfosCallback resultCallback) {
        // A null or empty uid list or a null callback returns silently without sending, so no
        // callback ever fires.
        if (uidList == null || uidList.isEmpty() || resultCallback == null) {
            return;
        }
        adapter.getLogger().i(TAG, "batchQueryUserInfos-> uids count = " + uidList.size() + ", roomId=" + roomId);

        final BatchGetUserInfosReq req = new BatchGetUserInfosReq();
        fillUidInfo(req, uidList);
        fillUserInfoTids(req);
        if (roomId > 0) {
            req.roomid = roomId;
        }

        final byte[] data = MessageNano.toByteArray(req);

        // Command values 16403 and 9 are passed as they stand; the reply arrives later in onRecv
        // or onError.
        adapter.getChannel().send(16403, 9, data, new ChannelCallback() {
            @Override
            public void onRecv(byte[] body) {
                // The adapter is checked again because the reply comes back asynchronously.
                if (resultCallback == null || adapter==null) {
                    return;
                }
                try {
                    BatchGetUserInfosRsp rsp = BatchGetUserInfosRsp.parseFrom(body);
                    adapter.getLogger().i(TAG, "batchQueryUserInfos->onRecv-> result = " + rsp.result);
                    // A non-zero server result becomes a non-timeout failure carrying that code
                    // and an empty message.
                    if (rsp.result != 0) {
                        resultCallback.onFail(false, rsp.result, "");
                        return;
                    }
                    // An empty info list is a failure with code -1, so success is only reported
                    // when the reply had at least one entry.
                    if (rsp.infos == null || rsp.infos.length == 0) {
                        adapter.getLogger().e(TAG, "batchQueryUserInfos->onRecv-> rsp.infos is null");
                        resultCallback.onFail(false, -1, "user info list is null");
                        return;
                    }
                    List<UserInfo> userInfoList = parseUserInfoList(rsp.infos);
                    resultCallback.onSuccess(userInfoList);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    adapter.getLogger().e(TAG, "batchQueryUserInfos->onRecv-> parse exception: " + e.toString());
                    // A body that does not parse also fails with code -1, the message carrying the
                    // exception text.
                    resultCallback.onFail(false, -1, "parse exception: " + e.toString());
                }
            }

            @Override
            public void onError(boolean isTimeout, int code, String msg) {
                if(adapter ==null){
                    return;
                }
                adapter.getLogger().e(TAG, "batchQueryUserInfos->onError-> isTimeout=" + isTimeout + ", code=" + code + ", msg=" + msg);
                if (resultCallback != null) {
                    // Channel errors are forwarded with the timeout flag, code and message
                    // unchanged.
                    resultCallback.onFail(isTimeout, code, msg);
                }
            }
        });
    }

    @Override
    public void queryUserInfo(long uid, OnQueryUserInfoCallback resultCallback) {
        queryUserInfo(uid, 0, resultCallback);
    }

    @Override
    public void queryUserInfo(long uid, long roomId, final OnQueryUserInfoCallback resultCallback) {
        List<Long> uidList = new ArrayList<>();
        uidList.add(uid);

        batchQueryUserInfos(uidList, roomId, new OnBatchQueryUserInfosCallback() {
            @Override
            public void onSuccess(List<UserInfo> userInfoList) {
                if (resultCallback != null) {
                    UserInfo userInfo = null;
                    // Takes the first returned entry, or passes null when the list is empty; any
                    // further entries are ignored.
                    if (userInfoList != null && !userInfoList.isEmpty()) {
                        userInfo = userInfoList.get(0);
                    }
                    resultCallback.onSuccess(userInfo);
                }
            }

            @Override
            public void onFail(boolean isTimeOut, int errCode, String errMsg) {
                if (resultCallback != null) {
                    resultCallback.onFail(isTimeOut, errCode, errMsg);
                }
            }
        });
    }

    private void fillUidInfo(BatchGetUserInfosReq req, List<Long> uidList) {
        // One request entry per uid in list order, each tagged with the app's client type and
        // logged with its index.
        OneUidReqInfo[] uinReqInfo = new OneUidReqInfo[uidList.size()];
        req.uinReqInfo = uinReqInfo;
        for (int i = 0; i < uidList.size(); i++) {
            OneUidReqInfo info = new OneUidReqInfo();
            info.uid = uidList.get(i);
            info.clientType = adapter.getAppInfo().getClientType();
            uinReqInfo[i] = info;
            adapter.getLogger().i(TAG, "fillUidInfo-> uid_" + i + "=" + info.uid );
        }
    }

    private void fillUserInfoTids(BatchGetUserInfosReq req) {
        // 需要拉取的用户信息字段
        int[] tids = new int[]{1, 2, 3, 4, 5, 7, 8, 11, 12, 13, 16, 17};
        req.tids = tids;
    }

    /**
     * For each non-null entry, starts a UserInfo from the uid and applies every TLV by its id:
     * string fields are decoded from strValue as UTF-8, numeric fields come from value, and gender
     * and client type are narrowed to int. Unknown ids are skipped, and a repeated id overwrites
     * the earlier value.
     */
    private List<UserInfo> parseUserInfoList(UserTlvInfo[] infos) {
        adapter.getLogger().i(TAG, "parseUserInfoList-> infos.length = " + infos.length);
        List<UserInfo> userInfoList = new ArrayList<>();
        for (UserTlvInfo info : infos) {
            if ( info == null) {
                continue;
            }
            UserInfo userInfo = new UserInfo();
            userInfo.uid = info.uid;
            for (tlv tlv : info.tlvs) {
                switch (tlv.tid) {
                    case 1:
                        userInfo.nick = new String(tlv.strValue, StandardCharsets.UTF_8);
                        break;
                    case 2:
                        userInfo.gender = UserInfo.Gender.valueOf((int) tlv.value);
                        break;
                    case 3:
                        userInfo.signature = new String(tlv.strValue, StandardCharsets.UTF_8);
                        break;
                    case 4:
                        userInfo.explicitUid = tlv.value;
                        break;
                    case 5:
                        userInfo.headKey = new String(tlv.strValue, StandardCharsets.UTF_8);
                        break;
                    case 7:
                        userInfo.headTimestamp = tlv.value;
                        break;
                    case 8:
                        userInfo.headUrl = new String(tlv.strValue, StandardCharsets.UTF_8);
                        break;
                    case 11:
                        userInfo.fanQun = tlv.value;
                        break;
                    case 12:
                        userInfo.awardWidgetUrl = new String(tlv.strValue, StandardCharsets.UTF_8);
                        break;
                    case 13:
                        userInfo.residentCity = new String(tlv.strValue, StandardCharsets.UTF_8);
                        break;
                    case 16:
                        userInfo.clientType = (int) tlv.value;
                        break;
                    case 17:
                        userInfo.businessUid = new String(tlv.strValue, StandardCharsets.UTF_8);
                        break;
                    default:
                        break;
                }
            }
            // Logs the complete parsed user before it is added to the result.
            adapter.getLogger().i(TAG, "parseUserInfoList-> user: " + userInfo.toString());
            userInfoList.add(userInfo);
        }
        adapter.getLogger().i(TAG, "parseUserInfoList-> userInfoList.size() = " + userInfoList.size());
        return userInfoList;
    }
}
