/*
 * Static helpers build nano-protobuf requests, send them through the adapter's channel under a
 * command and subcommand, and turn the channel's reply or error into calls on one of four small
 * callback interfaces. Relay calls under 0x7318 subcommand 1 carry a command name, a payload and
 * the account's auth info; requestCmd also wraps the payload in an AppCmdReqBody and unwraps an
 * AppCmdRspBody from the reply. Other requests fetch a user signature (0x4001), map user ids to
 * tiny ids (0x7318 subcommand 5), and start or stop a live session (0x5001). App info and login
 * info are read from the adapter on each call, and the class keeps no state between calls.
 */
package com.tencent.ilivesdk.basemediaservice.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.utils.AppInfoUtil;
import com.tencent.falco.utils.HexUtil;
import com.tencent.ilivesdk.avmediaservice.nano.AppCmdReqBody;
import com.tencent.ilivesdk.avmediaservice.nano.AppCmdRspBody;
import com.tencent.ilivesdk.avmediaservice.nano.AuthMsgInfo;
import com.tencent.ilivesdk.avmediaservice.nano.GetIMSigReq;
import com.tencent.ilivesdk.avmediaservice.nano.GetIMSigRsp;
import com.tencent.ilivesdk.avmediaservice.nano.RelayCmdReq;
import com.tencent.ilivesdk.avmediaservice.nano.RelayCmdRsp;
import com.tencent.ilivesdk.avmediaservice.nano.SdkData;
import com.tencent.ilivesdk.avmediaservice.nano.UserId2TinyIdReq;
import com.tencent.ilivesdk.avmediaservice.nano.UserId2TinyIdRsp;
import com.tencent.ilivesdk.basemediaservice.interfaces.BaseMediaServiceAdapter;
import com.tencent.ilivesdk.basemediaservice.interfaces.model.BaseMediaRequestInfo;
import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.protobuf.mediaLogic4opensdk.nano.ChangeAnchorStatusReq;
import com.tencent.protobuf.mediaLogic4opensdk.nano.ChangeAnchorStatusRsp;
import com.tencent.protobuf.mediaLogic4opensdk.nano.Extinfo;
import com.tencent.protobuf.mediaLogic4opensdk.nano.KvPair;
import com.tencent.protobuf.mediaLogic4opensdk.nano.Resolution;

import java.util.ArrayList;
import java.util.List;

public class MediaDataServer {

    /**
     * Tag for most log lines; the relay helpers log under "MediaChannelManager" instead.
     */
    private static final String TAG = "MediaDataServerForOpensdk";

    /**
     * Subcommands for 0x5001; only a START request reports back to its RequestCallback, and STOP
     * or any other value is sent without notifying the caller.
     */
    public static final int SUBCMD_0X5001_START = 19;
    public static final int SUBCMD_0X5001_STOP = 20;

    /**
     * Sent as sdkType in every ChangeAnchorStatusReq this class builds.
     */
    private static final int SDKTYPE_TRTCSDK = 3;

    /**
     * Passed to RequestCallback.onFail when the server rejects a start or its reply can't be read;
     * transport errors pass the channel's own errMsg instead.
     */
    private static final String DEFAULT_START_ERR_MSG = "请求开播协议失败，请退出重试";
    private static final String DEFAULT_ERR_MSG = "";


    /**
     * Copies only pairs whose key and value are both non-empty into KvPair entries, with the value
     * encoded by String.getBytes (platform default charset); for example [("a","1"), ("b",""),
     * ("","x")] yields one entry, key "a". A null list returns early and leaves the request
     * unchanged.
     */
    private static void extractedKvList(List<Pair<String, String>> backPrvtKvList
            , ChangeAnchorStatusReq changeAnchorStatusReq) {
        if (backPrvtKvList == null) {
            return;
        }

        List<KvPair> kvPairs = new ArrayList<>();
        for (Pair<String, String> pair : backPrvtKvList) {
            // TextUtils.isEmpty treats null as empty, so pairs with a null key or value are
            // dropped too.
            if (!TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second)) {
                KvPair kvPair = new KvPair();
                kvPair.key = pair.first;
                kvPair.value = pair.second.getBytes();
                kvPairs.add(kvPair);
            }
        }
        // The field is assigned only when at least one pair survived, so an all-filtered list
        // leaves backPrvtKvList at its default rather than setting an empty array.
        if (!kvPairs.isEmpty()) {
            changeAnchorStatusReq.backPrvtKvList = kvPairs.toArray(new KvPair[0]);
        }
    }

    /**
     * 请求 CGI 协议调用接口（0x7318）
     */
    public static void requestCmd(final BaseMediaServiceAdapter adapter, long targetTinyid, final String cmd,
                                  byte[] data, final RequestMediaChannelCallback requestMediaChannelCallback) {
        final String cmdName = cmd;

        // The payload is encoded twice: first inside an AppCmdReqBody with the SDK app id and the
        // a2 token, then the serialized body becomes the request bytes of a RelayCmdReq. The reply
        // is unwrapped in reverse order.
        AppCmdReqBody appCmdReqBody = new AppCmdReqBody();
        appCmdReqBody.reqbody = data;
        appCmdReqBody.msgSdkData = new SdkData();
        appCmdReqBody.msgSdkData.sdkAppId = adapter.getAppInfo().getOpenSdkAppid();
        appCmdReqBody.msgSdkData.sdkAppToken = adapter.getAccount().getLoginInfo().a2;
        byte[] reqBody = MessageNano.toByteArray(appCmdReqBody);


        RelayCmdReq relayCmdReq = new RelayCmdReq();
        relayCmdReq.tinyid = targetTinyid;
        relayCmdReq.cmdName = cmd;
        relayCmdReq.request = reqBody;


        // If reading the app id throws, the failure is only logged and the request is still sent
        // with sdkappid at its default.
        try {
            relayCmdReq.sdkappid = adapter.getAppInfo().getOpenSdkAppid();
        } catch (Exception e) {
            adapter.getLogger().e(TAG, "ERROR APPID");
        }


        // Auth block of a2 as key, the logged-in user's own tinyid and authType 0x23;
        // requestMediaChannel and requestUserId2TinyId build the same block.
        AuthMsgInfo msgInfo = new AuthMsgInfo();
        msgInfo.authKey = adapter.getAccount().getLoginInfo().a2;
        msgInfo.authTinyid = adapter.getAccount().getLoginInfo().tinyid;
        msgInfo.authType = 0x23;
        relayCmdReq.authInfo = msgInfo;


        byte[] buf = MessageNano.toByteArray(relayCmdReq);
        // The callback runs later, when the channel delivers either a reply (onRecv) or a
        // transport failure (onError).
        adapter.getChannel().send(0x7318, 0x01, buf, new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {
                try {
                    RelayCmdRsp relayCmdRsp = RelayCmdRsp.parseFrom(data);
                    int errCode = relayCmdRsp.result;
                    adapter.getLogger().i("MediaChannelManager", "requestCmd , cmd=" + cmdName + " errCode=" + errCode);
                    // The inner body is parsed before result is checked, so a non-zero result
                    // whose response can't be parsed is reported as onFail(-1), not
                    // onFail(errCode).
                    AppCmdRspBody appCmdRspBody = AppCmdRspBody.parseFrom(relayCmdRsp.response);
                    // On result 0 the caller gets the inner rspbody, so the errCode passed to
                    // onSuccess is always 0.
                    if (errCode == 0) {
                        requestMediaChannelCallback.onSuccess(errCode, appCmdRspBody.rspbody);
                    } else {
                        requestMediaChannelCallback.onFail(errCode);
                    }
                } catch (Exception e) {
                    requestMediaChannelCallback.onFail(-1);
                }
            }

            @Override
            public void onError(boolean isTimeout, int errCode, String errMsg) {
                adapter.getLogger().i("MediaChannelManager", "requestCmd onError:isTimeout" + isTimeout + ";code=" + errCode + ";msg=" + errMsg);
                // Timeout and other transport failures both pass the channel's errCode; isTimeout
                // and errMsg reach only the log.
                requestMediaChannelCallback.onFail(errCode);
            }
        });

    }


    /**
     * 请求 CGI 协议调用接口（0x7318）
     */
    public static void requestMediaChannel(final BaseMediaServiceAdapter adapter,
                                           long senderTinyid,
                                           final String cmd,
                                           byte[] data,
                                           final RequestMediaChannelCallback requestMediaChannelCallback) {
        adapter.getLogger().i("MediaChannelManager", "request cmd: " + cmd + " appid:" + adapter.getAppInfo().getOpenSdkAppid());
        final String cmdName = cmd;
        // Unlike requestCmd, the payload goes into the relay request as is, and the reply's
        // response bytes are handed back without any AppCmdRspBody unwrapping, so the caller must
        // decode them.
        RelayCmdReq relayCmdReq = new RelayCmdReq();
        relayCmdReq.tinyid = senderTinyid;
        relayCmdReq.cmdName = cmd;
        relayCmdReq.request = data;
        try {
            relayCmdReq.sdkappid = adapter.getAppInfo().getOpenSdkAppid();
        } catch (Exception e) {
            adapter.getLogger().e(TAG, "ERROR APPID");
        }


        AuthMsgInfo msgInfo = new AuthMsgInfo();
        msgInfo.authKey = adapter.getAccount().getLoginInfo().a2;
        msgInfo.authTinyid = adapter.getAccount().getLoginInfo().tinyid;
        msgInfo.authType = 0x23;
        relayCmdReq.authInfo = msgInfo;

        byte[] buf = MessageNano.toByteArray(relayCmdReq);
        adapter.getChannel().send(0x7318, 0x01, buf, new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {
                try {
                    RelayCmdRsp relayCmdRsp = RelayCmdRsp.parseFrom(data);
                    int errCode = relayCmdRsp.result;
                    adapter.getLogger().i("MediaChannelManager", "requestMediaChannel , cmd=" + cmdName + " errCode=" + errCode);
                    if (errCode == 0) {
                        // Success hands over the raw relay response; result 0 is the only success
                        // case.
                        requestMediaChannelCallback.onSuccess(errCode, relayCmdRsp.response);
                    } else {
                        requestMediaChannelCallback.onFail(errCode);
                    }
                } catch (Exception e) {
                    // Parse failures, or an exception from the caller's callback, are reported as
                    // onFail(-1).
                    requestMediaChannelCallback.onFail(-1);
                }
            }

            @Override
            public void onError(boolean isTimeout, int errCode, String errMsg) {
                adapter.getLogger().i("MediaChannelManager", "requestMediaChannel onError:isTimeout" + isTimeout + ";code=" + errCode + ";msg=" + errMsg);
                requestMediaChannelCallback.onFail(errCode);
            }
        });
    }


    /**
     * 获取USERSIG
     */
    public static void requestSig(final BaseMediaServiceAdapter adapter, final RequestSigCallback requestSigCallback) {
        // The request carries only the login uid, the app id and refer 0; unlike the relay calls
        // it attaches no AuthMsgInfo.
        GetIMSigReq req = new GetIMSigReq();
        req.uid = adapter.getAccount().getLoginInfo().uid;
        try {
            req.appid = adapter.getAppInfo().getOpenSdkAppid();
        } catch (Exception e) {
            adapter.getLogger().e(TAG, "ERROR APPID");
        }
        req.refer = 0;
        byte[] getIMSignBuffer = MessageNano.toByteArray(req);
        // Command 0x4001, subcommand 1.
        adapter.getChannel().send(0x4001, 0x1, getIMSignBuffer, new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errMsg) {
                adapter.getLogger().i(TAG, "get userSig onError:isTimeout" + isTimeout + ";code=" + errCode + ";msg=" + errMsg);
                requestSigCallback.onFail(errCode);
            }

            @Override
            public void onRecv(byte[] data) {
                adapter.getLogger().i(TAG, "get userSig onRecv, get sig cost ");
                try {
                    GetIMSigRsp rsp = GetIMSigRsp.parseFrom(data);
                    // err 0 means success; any other value is forwarded to onFail unchanged.
                    int errCode = rsp.err;
                    adapter.getLogger().i(TAG, "get userSig success, get sig cost errCode=" + errCode);
                    if (errCode == 0) {
                        // The sig bytes become a String using the platform default charset.
                        String usersig = new String(rsp.sig);
                        adapter.getLogger().i(TAG, "get userSig success");
                        requestSigCallback.onSuccess(usersig);
                    } else {
                        requestSigCallback.onFail(errCode);
                    }

                } catch (Exception e) {
                    // A reply that can't be parsed is reported as onFail(-1).
                    requestSigCallback.onFail(-1);
                }
            }
        });
    }


    public static void requestStartOrCloseLiveForOpenSdk(Context context, BaseMediaServiceAdapter adapter, int cmd,
                                                         BaseMediaRequestInfo requestInfo,
                                                         boolean islandscape,
                                                         int type, RequestCallback requestCallback) {
        // Passes a null key-value list, so this overload never sets backPrvtKvList.
        requestStartOrCloseLiveForOpenSdk(context, adapter, cmd, requestInfo, islandscape, type, null, requestCallback);
    }

    /**
     * 根据 userId 查询 tinyId
     */
    public static void requestUserId2TinyId(final BaseMediaServiceAdapter adapter, long[] targetUid,
                                            final RequestTinyId2UserIdCallback callback) {

        // All user ids go in one request; the reply's userid and tinyid arrays are passed to
        // onSuccess as they arrive, with no check here that their lengths match or that they
        // follow the request order.
        UserId2TinyIdReq req = new UserId2TinyIdReq();
        req.targetUid = targetUid;
        try {
            req.sdkappid = adapter.getAppInfo().getOpenSdkAppid();
        } catch (Exception e) {
            adapter.getLogger().e(TAG, "ERROR APPID");
        }

        AuthMsgInfo msgInfo = new AuthMsgInfo();
        msgInfo.authKey = adapter.getAccount().getLoginInfo().a2;
        msgInfo.authTinyid = adapter.getAccount().getLoginInfo().tinyid;
        msgInfo.authType = 0x23;
        req.authInfo = msgInfo;

        byte[] getTinyId2UserIdBuffer = MessageNano.toByteArray(req);
        // Shares command 0x7318 with the relay calls but uses subcommand 5 and its own request and
        // response types.
        adapter.getChannel().send(0x7318, 0x05, getTinyId2UserIdBuffer, new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errMsg) {
                adapter.getLogger().i(TAG, "requestUserId2TinyId onError:isTimeout" + isTimeout + ";code=" + errCode + ";msg=" + errMsg);
                callback.onFail(errCode);
            }

            @Override
            public void onRecv(byte[] data) {
                try {
                    UserId2TinyIdRsp rsp = UserId2TinyIdRsp.parseFrom(data);
                    int errCode = rsp.result;
                    adapter.getLogger().i(TAG, "requestUserId2TinyId success,  errCode=" + errCode);
                    if (errCode == 0) {
                        callback.onSuccess(rsp.userid, rsp.tinyid);
                    } else {
                        callback.onFail(errCode);
                    }
                } catch (Exception e) {
                    // A reply that can't be parsed is reported as onFail(-1).
                    callback.onFail(-1);
                }
            }
        });
    }

    /**
     * 调TRTC的接口请求开播协议
     */
    public static void requestStartOrCloseLiveForOpenSdk(Context context, final BaseMediaServiceAdapter adapter, final int subCmd,
                                                         BaseMediaRequestInfo requestInfo, boolean isLandscape, int type,
                                                         List<Pair<String, String>> backPrvtKvList, final RequestCallback callback) {
        adapter.getLogger().i(TAG, "requestStartOrCloseLiveForOpenSdk,subCmd:" + subCmd + ";mProgramId=" + requestInfo.mProgramId + ";roomid=" + requestInfo.roomId);

        ChangeAnchorStatusReq req = new ChangeAnchorStatusReq();
        // The cast narrows roomId to the int field the request carries.
        req.roomid = (int) requestInfo.roomId;
        req.clientType = adapter.getAppInfo().getClientType();
        req.liveType = 4;
        // usersig is set only for a non-null, non-empty roomSig; each byte becomes two hex
        // characters, so a 16-byte sig gives a 32-character string.
        if (requestInfo.roomSig != null && requestInfo.roomSig.length > 0) {
            req.usersig = HexUtil.bytesToHexString(requestInfo.roomSig);
        }
        req.sdkType = SDKTYPE_TRTCSDK;
        req.upstreamType = requestInfo.upstreamType;
        req.reportType = type;
        Extinfo extinfo = new Extinfo();
        extinfo.phoneType = PhoneInfoMonitor.getModel();
        extinfo.clientVersion = AppInfoUtil.getVersionName(context);
        Resolution resolution = new Resolution();
        int width = requestInfo.width;
        int height = requestInfo.height;
        // Landscape keeps width and height as given; portrait swaps them, so width 1280 and height
        // 720 are sent as width 720, height 1280.
        if (isLandscape) {
            resolution.height = height;
            resolution.width = width;
        } else {
            resolution.height = width;
            resolution.width = height;
        }
        extinfo.resolution = resolution;
        adapter.getLogger().v(TAG, "adapter.getContentType() = " + adapter.getContentType());
        // The same content type is sent twice: as extinfo.contentType and as roomGameType.
        extinfo.contentType = adapter.getContentType();
        req.extinfo = extinfo;
        req.avType = requestInfo.mLiveType;
        req.sceneId = requestInfo.mProgramId;
        req.roomGameType = adapter.getContentType();
        req.reportType = type;
        // The private key-value list is added last, just before the request is serialized.
        extractedKvList(backPrvtKvList, req);
        byte[] changeAnchorStatusBuffer = MessageNano.toByteArray(req);
        // The caller's subCmd is used as the channel subcommand, so the same request body serves
        // both start and stop.
        adapter.getChannel().send(0x5001, subCmd, changeAnchorStatusBuffer, new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errMsg) {
                adapter.getLogger().e(TAG, "requestStartOrCloseLiveForOpenSdk|onError| errCode=" + errCode + ", msg=" + errMsg + ",subCmd=" + subCmd);
                // For a stop request the error is only logged; callback may be null and is checked
                // before each use.
                if (subCmd == SUBCMD_0X5001_START) {
                    if (callback != null) {
                        callback.onFail(errCode, errMsg);
                    }
                }
            }

            @Override
            public void onRecv(byte[] data) {
                try {
                    int ret = ChangeAnchorStatusRsp.parseFrom(data).result;
                    adapter.getLogger().v(TAG, "0x5001, " + subCmd + ", result " + ret);
                    // Only a start request reports: result 0 calls onSuccess, and any other result
                    // calls onFail with the server's code and DEFAULT_START_ERR_MSG.
                    if (subCmd == SUBCMD_0X5001_START) {
                        if (ret == 0) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail(ret, DEFAULT_START_ERR_MSG);
                            }
                        }
                    }

                    adapter.getLogger().i(TAG, "requestStartOrCloseLiveForOpenSdk|onRecv|  ret=" + ret + ",subCmd=" + subCmd);
                } catch (Exception e) {
                    adapter.getLogger().e(TAG, "0x5001, " + subCmd + " " + e.getMessage());
                    // A start reply that can't be parsed fails with -1; for a stop it is only
                    // logged.
                    if (subCmd == SUBCMD_0X5001_START && callback != null) {
                        callback.onFail(-1, DEFAULT_START_ERR_MSG);
                    }
                }
            }
        });
    }


    /**
     * Result of the relay calls; onSuccess always receives 0 and either the unwrapped rspbody
     * (requestCmd) or the raw relay response (requestMediaChannel).
     */
    public interface RequestMediaChannelCallback {
        void onSuccess(int errCode, byte[] data);

        void onFail(int errCode);
    }

    /**
     * Used only by the start/stop requests, and only for START; errMsg is either the channel's
     * message or DEFAULT_START_ERR_MSG.
     */
    public interface RequestCallback {
        void onSuccess();

        void onFail(int errCode, String errMsg);
    }

    /**
     * Receives the signature decoded to a String, or the server's err, the channel's error code,
     * or -1.
     */
    public interface RequestSigCallback {
        void onSuccess(String usersig);

        void onFail(int errCode);
    }

    /**
     * uid and tinyId are the two arrays from the response, passed through unchanged.
     */
    public interface RequestTinyId2UserIdCallback {
        void onSuccess(long[] uid, long[] tinyId);

        void onFail(int errCode);
    }


}
