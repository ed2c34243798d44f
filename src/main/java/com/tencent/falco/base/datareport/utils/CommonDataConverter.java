/*
 * Fills string maps of report fields from the adapter's app-info and room-status services, with no
 * state kept between calls. The two append methods write into the caller's map and return without
 * writing when the adapter, its app info or the map is null. appendBeaconCommonParams adds user
 * and device fields, then room fields chosen by the room's "reportScene" value. getDTCommonParams
 * instead builds and returns a new map whose keys all carry the "livesdk_" prefix.
 */
package com.tencent.falco.base.datareport.utils;

import android.text.TextUtils;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.login.LoginType;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.utils.LiveClientTypeUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonDataConverter {

    private static final String TAG = "CommonDataConverter";
    /**
     * Written as livesdk_platform_id by getDTCommonParams.
     */
    private static final String PLATFORM_ID = "2";
    /**
     * Chosen over LIVESDK_ENV_FORMAL when the app info reports a test server environment.
     */
    private static final String LIVESDK_ENV_TEST = "test";
    private static final String LIVESDK_ENV_FORMAL = "formal";

    /**
     * 添加beacon通用参数，其余字段根据当前直播状态添加
     */
    public static void appendBeaconCommonParams(DataReportInterface.DataReportAdapter adapter, Map<String, String> fields) {

        // Nothing is written unless the adapter, its app info and the map are all present, so the
        // caller's map stays unchanged.
        if (null == adapter || null == adapter.getAppInfo() || null == fields) {
            return;
        }

        AppGeneralInfoService appInfo = adapter.getAppInfo();
        fields.put("uid", String.valueOf(appInfo.getUid()));
        fields.put("userid",  appInfo.getBusinessUid());
        // The login type becomes 0, 1 or 2, or -1 when it is null or unmapped (see
        // getReportLoginType).
        fields.put("uid_type", String.valueOf(getReportLoginType(appInfo.getLoginType())));
        fields.put("genid",  appInfo.getDeviceID());
        fields.put("fromid",  appInfo.getFromId());
        fields.put("source",  appInfo.getSource());
        fields.put("appid", appInfo.getAppId());
        // Starts as the user's own app id and is overwritten only in the "audInRoom" branch when
        // AnchorClientType parses as an int.
        fields.put("appid_anchor", appInfo.getAppId());//default
        fields.put("client_type", String.valueOf(appInfo.getClientType()));

        RoomStatusInterface roomStatusService = adapter.getRoomStatusService();
        // Without a room-status service, only the identity fields above are written; sdk_version
        // and platform are also skipped because this return comes before them.
        if (null == roomStatusService) {
            return;
        }

        /******* 当前直播间状态相关字段*******/
        String reportScene = roomStatusService.getRoomCommonInfo("reportScene");

        // Only "audInRoom" and "startLive" add room fields; any other scene, including null, adds
        // none but still gets sdk_version and platform.
        if ("audInRoom".equals(reportScene)) {
            // Integer.parseInt throws NumberFormatException on null or non-numeric text; catching
            // it keeps the default appid_anchor and lets the room fields below still be written.
            try {
                // AnchorClientType转换成appid
                fields.put("appid_anchor",String.valueOf((LiveClientTypeUtil.getAppIdFromClientType(
                        Integer.parseInt(roomStatusService.getRoomCommonInfo("AnchorClientType"))))));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            fields.put("anchor", roomStatusService.getRoomCommonInfo("anchor"));
            fields.put("nowid", roomStatusService.getRoomCommonInfo("explicitId"));
            fields.put("roomid", roomStatusService.getRoomCommonInfo("roomId"));
            fields.put("program_id", roomStatusService.getRoomCommonInfo("programId"));
            fields.put("room_type", roomStatusService.getRoomCommonInfo("roomType"));
            fields.put("room_mode", roomStatusService.getRoomCommonInfo("roomMode"));
            fields.put("channel_id", roomStatusService.getRoomCommonInfo("slideChannelId"));
            fields.put("channel_room_id", roomStatusService.getRoomCommonInfo("slideChannelRoomId"));
        } else if ("startLive".equals(reportScene)) {
            fields.put("roomid", roomStatusService.getRoomCommonInfo("roomId"));
            fields.put("program_id", roomStatusService.getRoomCommonInfo("programId"));
            fields.put("anchor", String.valueOf(appInfo.getUid()));//开播场景下当前用户是主播
        }

        // Written on every path that gets past the room-status check.
        fields.put("sdk_version", "2.7.8.229");
        fields.put("platform", "Android");
    }


    /**
     * 添加日志上报通用参数
     */
    public static void appendLogMonitorCommonKey(DataReportInterface.DataReportAdapter adapter, Map<String, String> fields) {
        // Same guard as above; it writes only the three identity fields and no room data.
        if (null == adapter || null == adapter.getAppInfo() || null == fields) {
            return;
        }
        AppGeneralInfoService appInfo = adapter.getAppInfo();
        fields.put("uid", String.valueOf(appInfo.getUid()));
        fields.put("business_uid",  appInfo.getBusinessUid());
        fields.put("client_type", String.valueOf(appInfo.getClientType()));
    }

    /**
     * Always returns a non-null map, which is empty when the adapter, app info or room-status
     * service is missing; unlike the append methods, this one needs room status for any output.
     */
    public static Map<String, String> getDTCommonParams(DataReportInterface.DataReportAdapter adapter) {
        Map<String, String> livesdkReportParam = new HashMap<>();
        if (null == adapter || null == adapter.getAppInfo()
                || null == adapter.getRoomStatusService()) {
            return livesdkReportParam;
        }
        RoomStatusInterface statusService = adapter.getRoomStatusService();

        livesdkReportParam.put("livesdk_program_id", statusService.getRoomCommonInfo("programId"));
        livesdkReportParam.put("livesdk_roomid", statusService.getRoomCommonInfo("roomId"));
        livesdkReportParam.put("livesdk_entity_type", String.valueOf(statusService.getLiveEntityType()));
        livesdkReportParam.put("livesdk_session_id", String.valueOf(statusService.getRoomSessionId()));
        // On a parse failure livesdk_appid is left out entirely, because there is no default here.
        try {
            livesdkReportParam.put("livesdk_appid", String.valueOf((LiveClientTypeUtil.getAppIdFromClientType(Integer.parseInt(statusService.getRoomCommonInfo("AnchorClientType"))))));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        livesdkReportParam.put("livesdk_platform_id", PLATFORM_ID);
        livesdkReportParam.put("livesdk_sdk_version", "2.7.8.229");

        AppGeneralInfoService appInfo = adapter.getAppInfo();
        // The anchor uid comes from room info when it is non-empty; otherwise it falls back to the
        // current user's uid only in an ANCHOR-type room; in any other case the key is absent.
        if (!TextUtils.isEmpty(statusService.getRoomCommonInfo("anchor"))) {
            livesdkReportParam.put("livesdk_anchor_uid", statusService.getRoomCommonInfo("anchor"));
        } else if (RoomStatusInterface.LiveRoomType.ANCHOR.equals(statusService.getLiveRoomType())) {
            livesdkReportParam.put("livesdk_anchor_uid", String.valueOf(appInfo.getUid()));
        }

        livesdkReportParam.put("livesdk_uid", String.valueOf(appInfo.getUid()));
        livesdkReportParam.put("livesdk_client_type", String.valueOf(appInfo.getClientType()));
        livesdkReportParam.put("livesdk_env", appInfo.isSvrTestEnv() ? LIVESDK_ENV_TEST : LIVESDK_ENV_FORMAL);

        LiveLogger.d(TAG, "param " + livesdkReportParam.toString());
        return livesdkReportParam;
    }


    /**
     * Maps WX to 0, QQ to 1 and GUEST to 2; null or any other LoginType stays -1.
     */
    private static int getReportLoginType(LoginType loginType) {
        int type = -1;
        if (loginType != null) {
            switch (loginType) {
                case WX:
                    type = 0;
                    break;
                case QQ:
                    type = 1;
                    break;
                case GUEST:
                    type = 2;
                    break;
            }
        }
        return type;
    }
}
