/*
 * Shared helpers for supervision services: logging under a per-subclass tag through the adapter's
 * logger, validation of numeric ids, failure reporting to callbacks, and a request for admin
 * reason menus. Each outcome of queryAdminReason ends by passing a list to setAdminReasonList,
 * either the server's menu or a fixed four-entry default. The adapter must be set before requests
 * are sent; logging quietly does nothing when it is null.
 */
package com.tencent.ilivesdk.supervisionservice;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.supervisionservice_interface.CallbackBase;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.ilivesdk.supervisionservice_interface.model.AdminReason;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.AdminMenu;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.AdminMenuListReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.AdminMenuListRsp;

import java.util.ArrayList;
import java.util.List;

public class SupervisionBase {
    /**
     * Public so subclasses reach the channel, logger and push receiver factory through it.
     */
    public SupervisionServiceAdapter adapter;
    private static final String CMD_ADMIN_REASON_LIST = "ilive-ilive_room_admin_svr-ilive_admin_svr-AdminMenuList";
    public static final int REASON_FLAG_BANCHAT = 1;
    public static final int REASON_FLAG_KICKOUT = 2;
    private String logTag;

    public SupervisionBase(SupervisionServiceAdapter _adapter, String tag){
        adapter = _adapter;
        logTag = tag;
    }

    /**
     * source is sent in the request and passed back as the flag to setAdminReasonList, so the
     * receiver can tell which menu the list belongs to.
     */
    public void queryAdminReason(int source){
        AdminMenuListReq req = new AdminMenuListReq();
        req.source = source;

        adapter.getChannel().sendWithTRpc(
                CMD_ADMIN_REASON_LIST,
                MessageNano.toByteArray(req),
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int code, String msg) {
                        logE("queryAdminReason-> isTimeout=" + isTimeout + ", code=" + code + ", msg=" + msg);
                        // Network errors and timeouts fall back to the default reasons rather than
                        // surfacing a failure.
                        fillDefaultReasonList(source);
                    }

                    @Override
                    public void onRecv(byte[] data) {

                        try {
                            AdminMenuListRsp rsp = AdminMenuListRsp.parseFrom(data);
                            if (rsp.ret != 0) {
                                fillDefaultReasonList(source);
                                return;
                            }

                            if (rsp.menuList == null || rsp.menuList.length == 0) {
                                logE("queryAdminReason-> rsp.menuList is null");
                                fillDefaultReasonList(source);
                                return;
                            }

                            List<AdminReason> reasonList = new ArrayList<>();
                            for (AdminMenu item : rsp.menuList) {
                                // Null entries are skipped; if every entry is null, the empty list
                                // is still delivered instead of the defaults.
                                if (item == null) {
                                    continue;
                                }

                                AdminReason reason = new AdminReason(item.menuId, item.menuMsg);
                                reasonList.add(reason);
                            }

                            setAdminReasonList(source, reasonList);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            logE("queryAdminReason-> onRecv-> parse exception", false, -1, e.toString());
                            fillDefaultReasonList(source);
                        }
                    }
                }
        );
    }

    /**
     * Empty in this class, so reason lists are discarded unless a subclass overrides it.
     */
    public void setAdminReasonList(int flag, List<AdminReason> reasonList){}

    private void fillDefaultReasonList(int source){
        // Fixed fallback with ids 1 to 4, used whenever the server's menu cannot be used.
        List<AdminReason> reasonList = new ArrayList<>();
        reasonList.add(new AdminReason(1, "扰乱秩序"));
        reasonList.add(new AdminReason(2, "谩骂主播"));
        reasonList.add(new AdminReason(3, "发广告"));
        reasonList.add(new AdminReason(4, "其它原因"));
        setAdminReasonList(source, reasonList);
    }

    public void logE(String format, Object... params){
        if(adapter != null){
            adapter.getLogger().e(logTag, format, params);
        }
    }

    public void logI(String format, Object... params){
        if(adapter != null){
            adapter.getLogger().i(logTag, format, params);
        }
    }


    /**
     * Returns true if any value is zero or negative, and always writes one error-level log line
     * listing every value, even when all are valid. For ("setAdmin", 10, 0, 7) it logs "setAdmin,
     * 10, 0, 7" and returns true.
     */
    public boolean isParamsInvalid(String logStart, long... values) {
        boolean ret = false;
        for (long item : values) {
            if (item <= 0) {
                ret = true;
            }

            logStart += (", " + item);
        }
        logE(logStart);
        return ret;
    }

    public boolean isParamsInvalid(String logStart, CallbackBase callback, long... values) {
        boolean ret = isParamsInvalid(logStart, values);

        // A null callback forces the result to false, so callers go on to send the request even
        // with invalid ids; only the log records the problem.
        if (callback == null) {
            logE(logStart + "callback is null");
            // 回调为空，只做日志记录
            ret = false;
        }
        return ret;
    }

    /**
     * Logs the failure, then calls onFail only when a callback is present, which lets request
     * handlers pass a possibly null callback straight through.
     */
    public void fireOnFailCallback(String logStart, boolean isTimeout, int code, String msg, CallbackBase callback) {
        logE(logStart + " | isTimeout=" + isTimeout + ", code=" + code + ", msg=" + msg);

        if (callback != null) {
            callback.onFail(isTimeout, code, msg);
        }
    }
}
