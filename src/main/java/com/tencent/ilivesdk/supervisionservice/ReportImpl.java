/*
 * Keeps the lists of report reasons for anchors and visitors, and sends reports. fetchReportReason
 * asks the server for the reason menus of both types at once. It decodes each menu's UTF-8 entries
 * into a list, appends REPORT_IS_MINOR, and stores that list under its ReportType. When the reply
 * cannot be parsed or the request fails, a built-in list is stored for both types instead.
 * getReportReason reads from the same map. report checks its arguments, then sends one ReportReq
 * and answers through the caller's callback.
 */
package com.tencent.ilivesdk.supervisionservice;

import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.supervisionservice_interface.ReportInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.protobuf.iliveReport.nano.ReportReq;
import com.tencent.protobuf.iliveReport.nano.ReportRsp;
import com.tencent.superuser.nano.Menu;
import com.tencent.superuser.nano.iLiveSuperUserReq;
import com.tencent.superuser.nano.iLiveSuperUserRsp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportImpl extends SupervisionBase implements ReportInterface
{
    private static final String TAG = "ReportImpl";
    private static final String REPORT_IS_MINOR = "TA是未成年";
    /**
     * Filled only by fetchReportReason or its fallback. getReportReason returns null for any type
     * that has no entry yet.
     */
    private Map<ReportType, List<String>> type2ReasonListMap = new HashMap<>();

    public ReportImpl(SupervisionServiceAdapter adapter) {
        super(adapter, TAG);
    }

    /**
     * Puts built-in reason lists for the visitor and anchor types. Any list already stored for
     * those two types is replaced.
     */
    private void fetchDefaultReason()
    {
        if(type2ReasonListMap == null)
        {
            type2ReasonListMap = new HashMap<>();
        }

        List<String> visitorlist = new ArrayList<>();
        visitorlist.add("个人头像违规");
        visitorlist.add("发言违规");
        visitorlist.add("昵称、签名违规");
        visitorlist.add("私信骚扰");
        // Every visitor list ends with the minor-age reason, matching what the server path
        // appends.
        visitorlist.add(REPORT_IS_MINOR);

        type2ReasonListMap.put(ReportType.TYPE_VISITOR, visitorlist);

        List<String> anchorlist = new ArrayList<>();
        anchorlist.add("个人头像违规");
        anchorlist.add("昵称、签名违规");
        anchorlist.add("直播内容违规");
        anchorlist.add("直播封面违规");
        anchorlist.add(REPORT_IS_MINOR);

        type2ReasonListMap.put(ReportType.TYPE_ANCHOR, anchorlist);
    }

    public void fetchReportReason()
    {
        iLiveSuperUserReq req = new iLiveSuperUserReq();
        // Both types are asked for in one request by OR-ing their bit values together. The reply's
        // menu.source values are later mapped back with ReportType.valueOf.
        req.sourceMask = ReportType.TYPE_ANCHOR.getValue() | ReportType.TYPE_VISITOR.getValue();

        //请求举报类型列表
        adapter.getChannel().send(0x6666, 1, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onRecv(byte[] retData) {
                if(type2ReasonListMap == null)
                {
                    return;
                }

                try {
                    iLiveSuperUserRsp rsp = iLiveSuperUserRsp.parseFrom(retData);
                    // A successful reply with no menus returns here without loading defaults, so
                    // the map may stay empty and getReportReason returns null.
                    if(rsp.menu == null || rsp.menu.length <= 0)
                    {
                        return;
                    }

                    for (Menu menu : rsp.menu) {
                        ReportType reportType = ReportType.valueOf(menu.source);
                        logI("fetchReportReason-> onRecv-> reportType=" + reportType);
                        // Unknown sources and empty menus are skipped, so any list already stored
                        // for that type is kept.
                        if (reportType == ReportType.TYPE_UNKNOWN || menu.menu == null || menu.menu.length <= 0) {
                            continue;
                        }

                        List<String> reasonList = new ArrayList<>();
                        for(byte[] strArray : menu.menu)
                        {
                            String item = new String(strArray, StandardCharsets.UTF_8);
                            reasonList.add(item);
                            logI("fetchReportReason-> onRecv-> reportType=" + reportType + ", reason=" + item);
                        }

                        // The minor-age reason is added after the server entries. For example, a
                        // menu with 3 entries becomes a 4-item list.
                        reasonList.add(REPORT_IS_MINOR);
                        type2ReasonListMap.put(reportType, reasonList);
                    }

                } catch (InvalidProtocolBufferNanoException e) {
                    // Parsing fails before the loop starts, so no server entries were stored. The
                    // defaults fully decide both lists.
                    fetchDefaultReason();
                    e.printStackTrace();
                    logE("fetchReportReason-> onRecv-> parse exception: " + e.toString());
                }
            }

            @Override
            public void onError(boolean isTimeout, int errCode, String errInfo) {
                logE("fetchReportReason-> onError", isTimeout, errCode, errInfo);
                fetchDefaultReason();
            }
        });
    }

    @Override
    public List<String> getReportReason(ReportType type) {
        // Returns the stored list itself, or null if fetchReportReason has not yet stored one for
        // this type.
        return type2ReasonListMap.get(type);
    }

    ///--------------------------------------------------------------------------------------
    ///--------------------------        举报相关       ------------------------------
    /**
     * 举报
     */
    public void report(long anchorUid, long roomId, long subRoomId, final long reportedId, String reportReason, final ReportCallback callback)
    {
        if(isParamsInvalid("report-> reason=" + reportReason,
                callback, new long[]{anchorUid, roomId, subRoomId, reportedId}))
        {
            return;
        }

        // An empty reason ends the call before any request is sent, and the failure callback fires.
        if (TextUtils.isEmpty(reportReason)) {
            fireOnFailCallback("report-> empty reason", false, -1, "empty reason", callback);
            return;
        }

        ReportReq req = new ReportReq();
        // The reporter is always the logged-in account; only the reported user comes from the
        // caller.
        req.reporterUin = adapter.getAccount().getLoginInfo().uid;
        req.reporteeUin = reportedId;
        req.roomId = roomId;
        req.subRoomId = subRoomId;
        req.client = 6;
        req.text = reportReason;

        adapter.getChannel().send(0x55e, 1, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errInfo)
            {
                fireOnFailCallback("cancelKickOutUser-> onError", isTimeout, errCode, errInfo, callback);
            }

        @Override
        public void onRecv(byte[] data) {
            // With no callback the reply is not parsed at all.
            if(callback == null) return;

            try{
                ReportRsp rsp = ReportRsp.parseFrom(data);
                logI("report-> onRecv-> retcode=" + rsp.retCode + ", errMsg=" + rsp.errMsg);

                if(rsp.retCode != 0)
                {
                    fireOnFailCallback("report-> onRecv", false, rsp.retCode, rsp.errMsg, callback);
                    return;
                }

                // Success echoes the reportedId the caller passed, so one callback can tell
                // several reports apart.
                callback.onSuccess(reportedId);
            }catch (InvalidProtocolBufferNanoException e)
            {
                e.printStackTrace();
                fireOnFailCallback("report-> onRecv-> parse exception",
                        false, -1, e.toString(), callback);
            }
        }
    });
    }
}
