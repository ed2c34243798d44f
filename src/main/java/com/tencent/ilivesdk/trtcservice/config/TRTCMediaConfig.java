/*
 * Sets up the RTC engine at startup. It routes engine logs to an app logger, sets debug mode,
 * builds and initialises a beacon reporter, and passes a license URL and key to the engine only
 * when both are non-empty. setAppGeneralInfoService must be called before init, because the
 * license is read only there. The log listener reads logService on every message, so a later
 * setLogService call still takes effect. The constants are shared configuration values.
 */
package com.tencent.ilivesdk.trtcservice.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.trtcservice.report.RTCBeaconReportManager;
import com.tencent.rtcengine.api.IRTCLogger;
import com.tencent.rtcengine.api.RTCEngineGlobalConfig;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.core.utils.RTCLog;

public class TRTCMediaConfig {
    private static final String TAG = "TRTCMediaConfig";

    // 角色类型
    public final static int RTC_ROLE_TYPE_ANCHOR = 0;    // 主播
	// 超时时间
    public final static int RTC_RECONNECTED_TIME_OUT = 20 * 1000;        // 20s
	// 业务场景类型
    public static final int RTC_SCENE_LIVE = 1;
	
	// 是否支持在线调整分辨率
    public static final boolean ENABLE_ADJUST_RES = false;
	// 是否支持分辨率自动模式，如果是，则不显示切换分辨率的ui
    public static final int RESOLUTION_MODE = 1;
	
    public static final int RTC_SCREEN_CAP = 0;          //0-camera;


    private LogInterface logService;
    private AppGeneralInfoService appGeneralInfoService;

    public void init(Context context, boolean isDebug) {
        // The listener is installed first so that messages logged during engine initialisation are
        // routed too.
        initTRTCLog();
        RTCEngineManager.setDebugable(isDebug);
        RTCBeaconReportManager trtcBeaconReportManager = new RTCBeaconReportManager(context);
        trtcBeaconReportManager.init();
        // Stays null when the info service is missing or either license value is empty; the engine
        // is then initialised without a global config.
        RTCEngineGlobalConfig globalConfig = null;
        if (appGeneralInfoService != null
                && !TextUtils.isEmpty(appGeneralInfoService.getTrtcLinceseUrl())
                && !TextUtils.isEmpty(appGeneralInfoService.getTrtcLinceseKey())) {
            globalConfig = new RTCEngineGlobalConfig.Builder().setLivePusherLicenseUrl(appGeneralInfoService.getTrtcLinceseUrl())
                    .setLivePusherLicenseKey(appGeneralInfoService.getTrtcLinceseKey()).build();
        }
        RTCEngineManager.init(context, trtcBeaconReportManager, globalConfig );

        // Logged after init so the version comes from the initialised engine.
        RTCLog.i(TAG, "getSDKVersion " + RTCEngineManager.getSDKVersion());
    }


    private void initTRTCLog() {
        RTCLog.setOnLogListener(new IRTCLogger() {

            @Override
            public void onLog(int level, String tag, String msg) {
                // With no app logger set, the raw level is handed to Android's Log.println.
                if (logService == null) {
                    Log.println(level, tag, msg);
                    return;
                }
                // Levels 2 to 6 match Android's VERBOSE, DEBUG, INFO, WARN and ERROR constants.
                // Any other level, for example 7 (ASSERT), is silently dropped when an app logger
                // is set.
                if (level == 2) {
                    logService.v(tag, msg);
                } else if (level == 3) {
                    logService.d(tag, msg);
                } else if (level == 4) {
                    logService.i(tag, msg);
                } else if (level == 5) {
                    logService.w(tag, msg);
                } else if (level == 6) {
                    logService.e(tag, msg);
                }
            }
        });
    }


    public void setAppGeneralInfoService(AppGeneralInfoService service) {
        this.appGeneralInfoService = service;
    }

    public void setLogService(LogInterface logService) {
        this.logService = logService;
    }
}
