package com.tencent.ilive.minisdk;

import com.tencent.falco.base.datareport.MonitorReportService;
import com.tencent.falco.base.generalinfo.AppGeneralInfoServiceImpl;
import com.tencent.falco.base.http.HttpService;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.log.LogSdkServiceAdapter;
import com.tencent.falco.base.libapi.log.LogSdkServiceInterface;
import com.tencent.falco.base.libapi.log.OnlineLogInterface;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.base.log.OnlineLogService;
import com.tencent.falco.base.roomstatus.RoomStatusService;
import com.tencent.ilive.minisdk.builder.network.NetworkServiceBuilder;
import com.tencent.livesdk.logsdk.LogSdkService;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceConfig;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

/**
 * The services the mini SDK brings, with their builders and scopes; the host's config is merged over it.
 */
public class MiniSDKServiceConfig {

    public static ServiceConfig getServiceConfig() {
        ServiceConfig config = new ServiceConfig();
        config.addService(AppGeneralInfoService.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return new AppGeneralInfoServiceImpl();
            }
        }, ServiceScope.Live);
        config.addService(LogSdkServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                LogSdkService service = new LogSdkService();
                service.setAdapter(new LogSdkServiceAdapter() {
                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Live);
        config.addService(LogInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return accessor.getService(LogSdkServiceInterface.class).getLog();
            }
        }, ServiceScope.Live);
        config.addService(OnlineLogInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return new OnlineLogService(accessor);
            }
        }, ServiceScope.Live);
        config.addService(MonitorReportInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return new MonitorReportService();
            }
        }, ServiceScope.Live);
        config.addService(NetworkStateInterface.class, new NetworkServiceBuilder(), ServiceScope.Live);
        config.addService(HttpInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                HttpService service = new HttpService();
                service.init(new HttpInterface.HttpComponentAdapter() {
                    @Override
                    public LogInterface getLog() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public MonitorReportInterface getMonitorReporter() {
                        return accessor.getService(MonitorReportInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Live);
        config.addService(RoomStatusInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return new RoomStatusService();
            }
        }, ServiceScope.Room);
        return config;
    }
}
