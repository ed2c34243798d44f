/*
 * Wraps request payloads in a Proxy.ForwardReq envelope carrying app, device, login and report
 * data, sends them through the adapter's WNS client, and delivers each response to the caller's
 * ChannelCallback on the UI thread. Every public send method builds a service command string and
 * ends in wnsSend, and all of them except sendWithOldWay pack the buffer into the envelope first.
 * wnsSend stores the callback in ilogicMap under the WnsCallbacker message id; the response
 * handler removes it, so a cleared or already handled request is dropped. Each outcome is passed
 * to the monitor reporter along with the elapsed time. setAdapter must come before onCreate and
 * before any send, because most paths dereference the adapter without a null check.
 */
package com.tencent.ilivesdk.channelservice;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.ChannelServiceAdapter;
import com.tencent.falco.base.libapi.channel.helper.CsTask;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.wns.WnsCallbacker;
import com.tencent.falco.utils.GZipUtil;
import com.tencent.falco.utils.HexUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.channelservice.cstask.CsTaskImpl;
import com.tencent.now.wns.proxy.proto.Proxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class ChannelService implements ChannelInterface,ThreadCenter.HandlerKeyable {

    private static final String TAG = "ChannelService";
    /**
     * Supplies the logger, app info, WNS client, toast and reporters; only the two report helpers
     * and clearEventOutput check it for null.
     */
    private ChannelServiceAdapter channelServiceAdapter;
    private final String WNS_PREFIX_CMD = "ilive.commproxy.cmd";
    private final String WNS_PREFIX_TRPC = "ilive.commproxy.trpc";
    private final String WNS_PREFIX_NOAUTH = "ilive.commproxy.noauth";
    private Context context;
    /**
     * Stays true until onCreate copies isSvrTestEnv, and packSendBuffer turns it into targetEnv 2
     * (true) or 0 (false).
     */
    private boolean isTestEnv = true;
    /**
     * 15 seconds, so 15000 ms, used by the wnsSend overload that takes no timeout.
     */
    private static final int DEFAULT_CHANNEL_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(15);
    /**
     * Compared against the envelope's busiErrorCode in handleHeadErrorTip to decide whether to
     * show the re-login toast.
     */
    private final int ERR_ACCESS_TOKEN_INVALID = 100111;

    /**
     * Pending callbacks keyed by WNS message id; because onRecv removes the entry, each callback
     * fires at most once, and clearing the map makes any later response for it a no-op.
     */
    private ConcurrentHashMap<Long,ChannelCallback> ilogicMap = new ConcurrentHashMap<>();

    public void setAdapter(ChannelServiceAdapter adapter) {
        this.channelServiceAdapter = adapter;
    }

    /**
     * A null private report string becomes "", and both key/value maps go through toJsonParam, so
     * a null map is sent as "{}".
     */
    private Proxy.ReportInfo genReportInfo(String cmd) {
        Proxy.ReportInfo.Builder builder = Proxy.ReportInfo.newBuilder();
        String clientPrvtKv = channelServiceAdapter.getHostReportInfo().getHostReportPrivateData(cmd);
        if (clientPrvtKv == null) {
            clientPrvtKv = "";
        }
        builder.setMidAppKey(channelServiceAdapter.getInnerAppKey())
                .setBizAppKey(channelServiceAdapter.getHostReportInfo().getHostBeaconAppKey())
                .setClientComnKv(toJsonParam(channelServiceAdapter.getHostReportInfo().getHostReportData()))
                .setClientPrvtKv(clientPrvtKv)
                .setClientMidKv(toJsonParam(channelServiceAdapter.getReporter().getCommonReportParam()));
        return builder.build();
    }

    /**
     * Only four WNS codes get their own fixed message; any other code gets the generic text with
     * the code appended, e.g. 600 gives "wns服务出错600".
     */
    private String getWnsErrMsg(int errorCode) {
        String msg = "wns服务出错" + errorCode;
        if (errorCode == 515) {
            msg = "请求超时";
        } else if (errorCode == 519) {
            msg = "网络不可用";
        } else if (errorCode == 1903) {
            msg = "票据失效";
        } else if (errorCode == 2103) {
            msg = "找不到wns转发";
        }
        return msg;
    }



    /**
     * Runs when WNS succeeded but bizCode is non-zero; it tries to read busiErrorMsg from the
     * payload and keeps the default text plus code if parsing fails or the field is absent. The
     * returned message is the one sent to requestErrorReport, while the callback receives it later
     * on the UI thread.
     */
    private String handleBizError(final int code, byte[] data, final ChannelCallback callback) {
        String errMsg = "服务器错误" + code;
        try {
            Proxy.ForwardRsp forwardRsp = Proxy.ForwardRsp.parseFrom(data);
            if (forwardRsp.hasBusiErrorMsg()) {
                errMsg = forwardRsp.getBusiErrorMsg();
            }
        } catch (Exception e) {
            channelServiceAdapter.getLogger().e(TAG, "handleBizError exception msg=" + e.getMessage());
        }
        final String finalErrMsg = errMsg;
        ThreadCenter.postDelayedUITask(this, new Runnable() {
            @Override
            public void run() {
                callback.onError(false, code, finalErrMsg);
            }
        }, 0);
        return finalErrMsg;
    }

    /**
     * Used when the envelope parsed but carries a non-zero busiErrorCode; on the UI thread, code
     * 100111 also shows a toast asking the user to log in again, and every case forwards the
     * envelope's code and message to onError.
     */
    private void handleHeadErrorTip(final ChannelCallback callback, final Proxy.ForwardRsp rsp) {
        ThreadCenter.postUITask(this, new Runnable() {
            @Override
            public void run() {
                if (rsp.getBusiErrorCode() == ERR_ACCESS_TOKEN_INVALID) {
                    channelServiceAdapter.getToast().showToast("直播模块登录异常，请尝试重新登录");
                    channelServiceAdapter.getLogger().e(TAG,"wnsSend-> business ticket invalid");
                }
                callback.onError(false, rsp.getBusiErrorCode(), rsp.getBusiErrorMsg());
            }
        }, true);
    }

    /**
     * Builds the envelope for every send method except sendWithOldWay; the service command is used
     * only to fetch per-command private report data.
     */
    private byte[] packSendBuffer(String cmd, byte[] data) {
        Proxy.ForwardReq.Builder builder = Proxy.ForwardReq.newBuilder();
        builder.setPlatform(channelServiceAdapter.getAppInfo().getClientType());
        // ByteString.copyFrom copies the array, so changing the caller's buffer after this call
        // does not alter the request.
        builder.setBusiBuf(ByteString.copyFrom(data));
        builder.setVersion(channelServiceAdapter.getAppVersion());
        builder.setVersionCode(channelServiceAdapter.getVersionCode());
        builder.setRouterEnvName(channelServiceAdapter.getAppInfo().getTargetTestEnv());
        builder.setStreamType(1);

        /*云上报*/
        builder.setReportInfo(genReportInfo(cmd));

        /*透传*/
        Proxy.TransInfo.Builder transBuilder = Proxy.TransInfo.newBuilder();
        transBuilder.setKey("host_version");
        transBuilder.setValue(String.valueOf(channelServiceAdapter.getAppInfo().getHostVersionCode()));
        builder.addTransInfo(transBuilder.build());

        builder.setClientId(ByteString.copyFromUtf8(channelServiceAdapter.getAppInfo().getDeviceID()));
        if (isTestEnv) {
            builder.setTargetEnv(2); //环境
        } else {
            builder.setTargetEnv(0); //环境
        }

        AppGeneralInfoService hostInfoServiceGetter = channelServiceAdapter.getAppInfo();
        if (hostInfoServiceGetter != null) {
            // Login type WX maps to 10, QQ to 9, and any other type, or missing app info, to 3.
            switch (hostInfoServiceGetter.getLoginType()) {
                case WX:
                    builder.setOriginalIdType(10);
                    break;
                case QQ:
                    builder.setOriginalIdType(9);
                    break;
                default:
                    builder.setOriginalIdType(3);
                    break;
            }
        } else {
            builder.setOriginalIdType(3);
        }
        // Fixed key type sent with every request, whatever the login type.
        builder.setOriginalKeyType(37);
        // Login fields are filled only once onCreate has stored a context; token and openId are
        // set only when non-empty, so empty values leave those envelope fields unset.
        if (context != null) {
            /*登录信息*/
            builder.setUid(hostInfoServiceGetter.getUid());
            builder.setA2(HexUtil.bytesToHexString(hostInfoServiceGetter.getA2()));
            builder.setTinyid(hostInfoServiceGetter.getTinyId());

            if (!TextUtils.isEmpty(hostInfoServiceGetter.getAccessToken())) {
                builder.setOriginalKey(hostInfoServiceGetter.getAccessToken());
            }
            if (!TextUtils.isEmpty(hostInfoServiceGetter.getOpenId())) {
                builder.setOriginalId(hostInfoServiceGetter.getOpenId());
            }
        }

        Proxy.ForwardReq req = builder.build();
        return req.toByteArray();
    }

    @Override
    public CsTask createCsTask() {
        return new CsTaskImpl(this);
    }

    @Override
    public PushReceiver createPushReceiver() {
        return null;
    }


    /**
     * Quietly does nothing when the adapter or its monitor reporter is missing, so reporting never
     * interrupts response handling.
     */
    private void requestSuccessReport(String cmd, long costTime) {
        if (channelServiceAdapter == null) {
            return;
        }
        MonitorReportInterface monitorReporter = channelServiceAdapter.getMonitorReporter();
        if (monitorReporter == null) {
            return;
        }
        monitorReporter.onRequestSuccess(cmd,costTime);
    }



    /**
     * Receives both the WNS code and the business code, so the monitor can tell transport failures
     * (wnsCode non-zero) from server-side ones.
     */
    private void requestErrorReport(String cmd
            , long costTime, int wnsCode, int code,final String errMsg) {
        if (channelServiceAdapter == null) {
            return;
        }
        MonitorReportInterface monitorReporter = channelServiceAdapter.getMonitorReporter();
        if (monitorReporter == null) {
            return;
        }
        monitorReporter.onChannelRequestError(cmd,costTime,wnsCode,code,errMsg);
    }

    @Override
    public void clearEventOutput() {
        ilogicMap.clear();
        ThreadCenter.clear(this);
        if(channelServiceAdapter != null) {
            MonitorReportInterface monitorReporter = channelServiceAdapter.getMonitorReporter();
            if(monitorReporter != null){
                monitorReporter.flush();
            }
        }
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        isTestEnv = channelServiceAdapter.getAppInfo().isSvrTestEnv();
        int wnsAppid = channelServiceAdapter.getAppInfo().getWnsAppid();
        String wnsDebugIp = channelServiceAdapter.getAppInfo().getWnsDebugIp();
        channelServiceAdapter.getWns().init(context, wnsAppid, isTestEnv, wnsDebugIp);
    }

    @Override
    public void onDestroy() {
        clearEventOutput();
    }


    @Override
    public void send(int cmd, int subCmd, byte[] buffer, ChannelCallback callback) {
        sendWithCmd(cmd, subCmd, buffer, callback);
    }

    @Override
    public void sendWithCmd(int cmd, int subCmd, byte[] buffer, ChannelCallback callback) {
        // Numbers are written as lowercase hex without padding, e.g. cmd 18, subCmd 3 give
        // "ilive.commproxy.cmd.0x12_0x3".
        String serviceCmd = String.format("%s.0x%x_0x%x", WNS_PREFIX_CMD, cmd, subCmd);
        byte[] forwardBuffer = packSendBuffer(serviceCmd, buffer);
        wnsSend(serviceCmd, forwardBuffer, callback,false);
    }

    @Override
    public void sendWithTRpc(String pbName, String name, byte[] buffer, ChannelCallback callback) {
        // E.g. pbName "a" and name "b" give "ilive.commproxy.trpc.a-b".
        String serviceCmd = WNS_PREFIX_TRPC + "." + pbName + "-"+ name;
        byte[] forwardBuffer = packSendBuffer(serviceCmd, buffer);
        wnsSend(serviceCmd, forwardBuffer, callback,false);
    }

    @Override
    public void sendWithTRpc(String name, byte[] buffer, ChannelCallback callback) {
        String serviceCmd = WNS_PREFIX_TRPC + "." +name;
        byte[] forwardBuffer = packSendBuffer(serviceCmd, buffer);
        wnsSend(serviceCmd, forwardBuffer, callback,false);
    }

    @Override
    public void sendWithPrefix(String prefix, String name, byte[] buffer, ChannelCallback callback) {
        // The caller's prefix is joined with a dot, e.g. prefix "p" and name "n" give "p.n".
        String serviceCmd = prefix + "." +name;
        byte[] forwardBuffer = packSendBuffer(serviceCmd, buffer);
        wnsSend(serviceCmd, forwardBuffer, callback,false);
    }

    @Override
    public void sendWithNewWay(String serviceCmd, byte[] buffer, int timeOut , ChannelCallback callback) {
        byte[] forwardBuffer = packSendBuffer(serviceCmd, buffer);
        wnsSend(serviceCmd, forwardBuffer, timeOut ,callback,false);
    }

    @Override
    public void sendWithOldWay(String serviceCmd, byte[] buffer, ChannelCallback callback) {
        wnsSend(serviceCmd,buffer, callback,true);
    }

    /**
     * A null map yields "{}"; if put throws, the stack trace is printed and the entries added
     * before the failure are kept.
     */
    private String toJsonParam(Map<String, String> param) {
        JSONObject jsonObject = new JSONObject();
        try {
            if(param != null) {
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  jsonObject.toString();
    }

    private void wnsSend(final String cmd, final byte[] buffer, final ChannelCallback callback,final boolean isOldWay){
        wnsSend(cmd, buffer, DEFAULT_CHANNEL_TIMEOUT, callback,isOldWay);
    }

    private void wnsSend(final String cmd, final byte[] buffer,int timeout, final ChannelCallback callback, final boolean isOldWay) {

        // Captured before the send call, so cost covers the whole WNS round trip, including time
        // queued in the client.
        final long sendTime = System.currentTimeMillis();

        WnsCallbacker callbacker = new WnsCallbacker() {
            @Override
            public void onRecv(final int wnsCode,final int bizCode,final byte[] data) {
                //这里调不调用就代表了返回的结果是否需要用户来处理
                final ChannelCallback finalCallback = ilogicMap.remove(getMsgID());
                if(finalCallback == null){
                    channelServiceAdapter.getLogger().i(TAG,"listener callback canceled...");
                    return;
                }
                long cost = System.currentTimeMillis() - sendTime;
                if (channelServiceAdapter != null) {
                    channelServiceAdapter.getLogger().i(TAG,"wnsSend--onRecv--wnsCmd=" + cmd
                            + ";wnsCode=" + wnsCode
                            + ";bizCode=" + bizCode
                            + ";cost=" + cost);
                }
                // Outcomes are decided in this order: a non-zero wnsCode is a transport error,
                // then a non-zero bizCode goes to handleBizError, and only then is the payload
                // treated as a reply.
                if(wnsCode == 0){
                    if (bizCode == 0) { //业务码0才表示成功
                        // Raw replies are counted as successes at once; the callback itself runs
                        // later on the UI thread.
                        if(isOldWay){
                            ThreadCenter.postUITask(ChannelService.this, new Runnable() {
                                @Override
                                public void run() {
                                    finalCallback.onRecv(data);
                                }
                            },true);
                            requestSuccessReport(cmd,cost);
                            return;
                        }
                        try {
                            Proxy.ForwardRsp forwardRsp = Proxy.ForwardRsp.parseFrom(data);
                            // A present but zero busiErrorCode counts as success, the same as an
                            // absent one.
                            if(forwardRsp.hasBusiErrorCode() && forwardRsp.getBusiErrorCode() != 0) {
                                handleHeadErrorTip(finalCallback, forwardRsp);
                                requestErrorReport(cmd,cost,wnsCode,bizCode, forwardRsp.getBusiErrorCode() + " - " + forwardRsp.getBusiErrorMsg());
                                return;
                            }
                            byte[] recvBody = forwardRsp.getBusiBuf().toByteArray();
                            // Only streamType 1 triggers gzip decompression; a missing or other
                            // stream type leaves the body as received.
                            if (forwardRsp.hasStreamType()) {
                                if (forwardRsp.getStreamType() == 1) { //解压
                                    try {
                                        // If decompression throws, the caller gets onError with
                                        // code 1000001 and the failure is reported with the gzip
                                        // error text.
                                        recvBody = GZipUtil.decompress(recvBody);
                                    } catch (Exception e) {
                                        ThreadCenter.postDelayedUITask(ChannelService.this, new Runnable() {
                                            @Override
                                            public void run() {
                                                finalCallback.onError(false, 1000001, "GZ解析出错");
                                            }
                                        }, 0);
                                        requestErrorReport(cmd,cost,wnsCode,bizCode,"GZ解析出错");
                                        return;
                                    }
                                }
                            }

                            if (recvBody != null) {
                                final byte[] finalRecvBody = recvBody;
                                ThreadCenter.postUITask(ChannelService.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        finalCallback.onRecv(finalRecvBody);
                                    }
                                },true);
                                requestSuccessReport(cmd,cost);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            ThreadCenter.postDelayedUITask(ChannelService.this, new Runnable() {
                                @Override
                                public void run() {
                                    finalCallback.onError(false, 1000001, "解析出错");
                                }
                            }, 0);
                            requestErrorReport(cmd,cost,wnsCode,bizCode,"解析出错");
                        }
                    }else{
                        String errMsg = handleBizError(bizCode, data,finalCallback);
                        requestErrorReport(cmd,cost,wnsCode,bizCode,errMsg);
                    }
                }else{
                    final String finalMsg = getWnsErrMsg(wnsCode);
                    ThreadCenter.postDelayedUITask(ChannelService.this, new Runnable() {
                        @Override
                        public void run() {
                            finalCallback.onError(false, wnsCode, finalMsg);
                        }
                    }, 0);
                    requestErrorReport(cmd,cost,wnsCode,bizCode,finalMsg);
                }
            }
        };
        // The callback is registered before send, so even a response that arrives immediately
        // finds it in the map.
        ilogicMap.put(callbacker.getMsgID(),callback);
        channelServiceAdapter.getWns().send(cmd, buffer,timeout, callbacker);
    }

    //告诉sdk用户信息
    @Override
    public void setAuthTicket(String id, String token){
        channelServiceAdapter.getLogger().i(TAG,"setAuthTicket-> id=" + id);
        AppGeneralInfoService authDataInterface = channelServiceAdapter.getAppInfo();
        if (context != null) {
            if (!TextUtils.equals(id, authDataInterface.getOpenId())) {
                channelServiceAdapter.getLogger().e(TAG, "setAuthTicket-> Id has changed, oldId=" + authDataInterface.getOpenId() + ", newId=" + id);
            }
            authDataInterface.setOpenId(id);
            authDataInterface.setAccessToken(token);
        } else {
            channelServiceAdapter.getLogger().e(TAG, "mLoginInfo is null");
        }
    }
}
