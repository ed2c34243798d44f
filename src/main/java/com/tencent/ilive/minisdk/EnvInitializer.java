/*
 * Pushes the SDK configuration into MiniCore's services once at startup, then starts the logging
 * and monitor reporting that depend on it. init2 is the only entry point. It runs the private
 * steps in a fixed order: general info, the optional core-service preload, the extra hook,
 * logging, then monitor reporting. Each step pulls its services from MiniCore by interface, so
 * MiniCore must already be initialized. The application and config given to the constructor are
 * only read.
 */
package com.tencent.ilive.minisdk;

import android.app.Application;

import com.tencent.falco.base.datareport.MonitorReportService;
import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.generalinfo.InfoConfiguration;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.log.LogSdkServiceInterface;
import com.tencent.falco.base.libapi.log.OnlineLogInterface;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.web.WebInterface;
import com.tencent.falco.base.log.OnlineLogService;
import com.tencent.ilive.minicore.MiniCore;
import com.tencent.ilivesdk.basecommon.ILiveSDKEnv;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;

import org.json.JSONObject;

/**
 * 应用环境初始化
 */
public class EnvInitializer {

    private Application application;
    private MiniSDKConfig config;

    public EnvInitializer(Application application, MiniSDKConfig config) {
        this.application = application;
        this.config = config;
    }

    /**
     * Order matters here. initLogSdk reads the device ID from the general info service configured
     * first, and initMonitorReport logs through LiveLogger, which initLogSdk sets up.
     */
    public void init2() {
        initGeneralInfo();
        // When preloadCoreService is false, crash capture is not started here and the core
        // services are left to be resolved at their first use.
        if (config.preloadCoreService) {
            initCoreServices();
        }
        initExtra();
        initLogSdk();
        initMonitorReport();
    }

    /**
     * The registered AppGeneralInfoService must also implement InfoConfiguration, or the cast
     * below throws ClassCastException and initialization stops.
     */
    private void initGeneralInfo() {//写入通用信息
        AppGeneralInfoService service = MiniCore.getService(AppGeneralInfoService.class);
        InfoConfiguration infoConfiguration = (InfoConfiguration) service;
        infoConfiguration.setApplication(application);
        // The SDK's own version code and name are fixed literals; the host app's version is taken
        // from config further down.
        infoConfiguration.setVersionCode(20900);
        infoConfiguration.setVersionName("2.9.0.310");
        infoConfiguration.setClientType(config.clientType);
        infoConfiguration.setChannelID(config.channelID);
        infoConfiguration.setAppId(config.appid);
        infoConfiguration.setLiteSdk(config.liteSdk);

        // The debug and server test environment flags go both to ILiveSDKEnv and to the info
        // service below, so both hold the same values.
        ILiveSDKEnv.init(config.isDebug, config.isServerTestEnv);

        infoConfiguration.setDebug(config.isDebug);
        infoConfiguration.setRelease(config.isRelease);
        infoConfiguration.setSvrTestEnv(config.isServerTestEnv);
        infoConfiguration.setTcloudConfig(config.tCloudId, config.tCloudLice);
        infoConfiguration.setLightSDKConfig(config.lightSDKAppId, config.lightSDKEntity, config.lightSDKLicensePath);
        infoConfiguration.setWnsAppid(config.wns_appid);
        infoConfiguration.setWnsDebugIp(config.wnsDebugIp);
        infoConfiguration.setNeedInitTPPlatform(config.isNeedInitTPPlatform);
        infoConfiguration.setTPPlatform(config.tpplayer_platform);
        infoConfiguration.setRTCAppId(config.rtcAppId);
        infoConfiguration.setHostVersionCode(config.versionCode);
        infoConfiguration.setHostVersionName(config.versionName);
        infoConfiguration.setIsHoldPlayerLog(config.isHoldPlayerLog);
        infoConfiguration.setTrtcLinceseUrl(config.trtcLinceseUrl);
        infoConfiguration.setTrtcLinceseKey(config.trtcLinceseKey);
    }

    private void initLogSdk() {
        LogSdkServiceInterface logSdkServiceInterface = MiniCore.getService(LogSdkServiceInterface.class);
        AppGeneralInfoService service = MiniCore.getService(AppGeneralInfoService.class);
        // The UUID is set before init(application) is called, using the device ID from the general
        // info service configured in initGeneralInfo.
        logSdkServiceInterface.setUUID(service.getDeviceID());
        logSdkServiceInterface.init(application);
        LiveConfigServiceInterface liveConfigService = MiniCore.getService(LiveConfigServiceInterface.class);
        // Stays empty when no config service is registered; getString also falls back to empty
        // when the key is absent.
        String onlineLogConfig = "";
        if (liveConfigService != null) {
            onlineLogConfig = liveConfigService.getString("online_log_config", "");
        }
        OnlineLogInterface onlineLogService = MiniCore.getService(OnlineLogInterface.class);
        // Only the concrete OnlineLogService receives the config string; any other implementation
        // is passed to LiveLogger as is.
        if (onlineLogService instanceof OnlineLogService) {
            OnlineLogService impl_onlineLogService = (OnlineLogService) onlineLogService;
            impl_onlineLogService.init(onlineLogConfig);
        }
        // From here on LiveLogger is usable, which initMonitorReport relies on for its log line.
        LiveLogger.init(MiniCore.getService(LogInterface.class), onlineLogService);
    }

    private void initMonitorReport() {
        LiveConfigServiceInterface liveConfigService = MiniCore.getService(LiveConfigServiceInterface.class);
        // Remains null when no config service is registered, and that null is then handed to
        // setReportConfig.
        JSONObject frequency = null;
        if (liveConfigService != null) {
            frequency = liveConfigService.getJson("net_monitor_frequency");
        }
        MonitorReportInterface monitorReportService = MiniCore.getService(MonitorReportInterface.class);
        LiveLogger.i("MonitorReportService", "setReportConfig: " + frequency + ", service = " + monitorReportService);
        if (monitorReportService instanceof MonitorReportService) {
            MonitorReportService reportService = (MonitorReportService) monitorReportService;
            reportService.setReportConfig(frequency);
        }
    }

    /**
     * Starts crash capture, then requests the other core services. Their instances are discarded;
     * the calls only make MiniCore resolve them now rather than at first use elsewhere.
     */
    private void initCoreServices() {//初始化基础服务
        CrashInterface crashInterface = MiniCore.getService(CrashInterface.class);
        crashInterface.start();
        MiniCore.getService(ActivityLifeService.class);
        MiniCore.getService(NetworkStateInterface.class);
        MiniCore.getService(DataReportInterface.class);
        MiniCore.getService(ChannelInterface.class);
        MiniCore.getService(WebInterface.class);
    }

    private void initExtra() {//这里初始化其他服务

    }


}
