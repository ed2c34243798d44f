/*
 * Builds one ServiceConfig that pairs each service interface with a builder and a scope (Live,
 * User or Room). Each builder gets a ServiceAccessor and returns a new service, and most attach an
 * adapter. The adapter methods look up their dependencies through that accessor each time they are
 * called, not when the service is built. A few builders resolve one dependency at build time
 * instead: LogInterface, LiveProxyInterface, LiveOverServiceInterface,
 * PlayerCodecCapabilityServiceInterface, CoverServiceInterface and QualityReportServiceInterface.
 * Room-level values such as room id, program id and anchor uid come from RoomServiceInterface's
 * live info, and push receivers come from RoomPushServiceInterface.
 */
package com.tencent.ilive.minisdk;

import android.content.Context;
import android.content.Intent;

import com.tencent.falco.base.activitylife.ActivityLifeServiceImpl;
import com.tencent.falco.base.crash.CrashService;
import com.tencent.falco.base.datareport.DataReportService;
import com.tencent.falco.base.datareport.MonitorReportService;
import com.tencent.falco.base.generalinfo.AppGeneralInfoServiceImpl;
import com.tencent.falco.base.http.HttpService;
import com.tencent.falco.base.imageloader.ImageLoaderService;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.ChannelServiceAdapter;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.effect.sticker.StickerStoreServiceInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.HostReportInterface;
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.log.LogSdkServiceAdapter;
import com.tencent.falco.base.libapi.log.LogSdkServiceInterface;
import com.tencent.falco.base.libapi.log.OnlineLogInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginServiceAdapter;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.falco.base.log.OnlineLogService;
import com.tencent.falco.base.roomstatus.RoomStatusService;
import com.tencent.falco.base.toast.ToastService;
import com.tencent.ilive.components.download.LiteDownloaderServiceBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minicore.MiniCore;
import com.tencent.ilive.minisdk.builder.lottie.LottieServiceBuilder;
import com.tencent.ilive.proxy.LiveProxyService;
import com.tencent.ilive.minisdk.builder.messagefilter.MessageFilterServiceBuilder;
import com.tencent.ilive.minisdk.builder.minicard.MiniCardServiceBuilder;
import com.tencent.ilive.minisdk.builder.startlive.StartLiveServiceBuilder;
import com.tencent.ilive.minisdk.builder.trtc.TRTCMediaServiceBuilder;
import com.tencent.ilive.minisdk.builder.trtc.TRTCLocalRTMPServiceBuilder;
import com.tencent.ilive.minisdk.builder.trtc.TRTCRoomServiceBuilder;
import com.tencent.ilive.minisdk.builder.supervision.SupervisionServiceBuilder;
import com.tencent.ilive.minisdk.builder.roommanager.CharmServiceBuilder;
import com.tencent.ilive.minisdk.builder.roomstate.RoomStateQueryServiceBuilder;
import com.tencent.ilivesdk.charmservice_interface.CharmServiceInterface;
import com.tencent.ilivesdk.faceverifyservice.FaceVerifyService;
import com.tencent.ilivesdk.faceverifyservice_interface.FaceVerifyServiceAdapter;
import com.tencent.ilivesdk.faceverifyservice_interface.FaceVerifyServiceInterface;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.RoomSateQueryServiceInterface;
import com.tencent.ilive.minisdk.builder.pendant.PendantServiceBuilder;
import com.tencent.ilive.minisdk.builder.pendant.PendantUIServiceBuilder;
import com.tencent.ilivesdk.ecommerceservice.ECommerceService;
import com.tencent.ilivesdk.ecommerceservice_interface.ECommerceServiceInterface;
import com.tencent.ilivesdk.pendantservice_interface.PendantServiceInterface;
import com.tencent.ilivesdk.pendantservice_interface.PendantUIServiceInterface;
import com.tencent.ilivesdk.violationstrikeservice.ViolationStrikeService;
import com.tencent.ilivesdk.violationstrikeservice_interface.ViolationStrikeServiceInterface;
import com.tencent.ilive.minisdk.builder.network.NetworkServiceBuilder;
import com.tencent.ilive.minisdk.builder.phoneorientation.PhoneOrientationServiceBuilder;
import com.tencent.ilive.minisdk.builder.roompush.RoomPushServiceBuilder;
import com.tencent.ilive.minisdk.builder.stickerstoreservice.StickerStoreServiceBuilder;
import com.tencent.ilivesdk.accompanywatchservice.AccompanyWatchService;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceAdapter;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;
import com.tencent.ilivesdk.anchorchangerateservice.AnchorChangeRateAdapter;
import com.tencent.ilivesdk.anchorfinishpageservice.AnchorFinishPageService;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.AnchorFinishPageServiceAdapter;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.AnchorFinishPageServiceInterface;
import com.tencent.ilivesdk.liveoverservice.LiveOverService;
import com.tencent.ilivesdk.liveoverservice_interface.LiveOverServiceInterface;
import com.tencent.ilivesdk.anchorchangerateservice.AnchorChangeRateInterface;
import com.tencent.ilivesdk.anchorchangevideorateservice.AnchorChangeVideoRateService;
import com.tencent.ilivesdk.anchorrankservice.AnchorRankService;
import com.tencent.ilivesdk.anchorrankservice_interface.AnchorRankServiceAdapter;
import com.tencent.ilivesdk.anchorrankservice_interface.AnchorRankServiceInterface;
import com.tencent.ilivesdk.anchortagservice.AnchorTagService;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagServiceAdapter;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagServiceInterface;
import com.tencent.ilivesdk.avplayerbuilderservice.AVPlayerBuilderService;
import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;
import com.tencent.ilivesdk.avplayerservice.push.VideoStateMessageService;
import com.tencent.ilivesdk.avplayerservice_interface.push.VideoStateMsgServiceAdapter;
import com.tencent.ilivesdk.avplayerservice_interface.push.VideoStateMsgServiceInterface;
import com.tencent.ilivesdk.playercodeccapabilityservice.PlayerCodecCapabilityService;
import com.tencent.ilivesdk.playercodeccapabilityservice_interface.PlayerCodecCapabilityServiceInterface;
import com.tencent.ilivesdk.balanceservice.BalanceService;
import com.tencent.ilivesdk.balanceservice_interface.BalanceServiceAdapter;
import com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface;
import com.tencent.ilivesdk.channelservice.ChannelService;
import com.tencent.ilivesdk.coredataservice.CoreDataService;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceAdapter;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceInterface;
import com.tencent.ilivesdk.floatheartservice.FloatHeartService;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceAdapter;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceInterface;
import com.tencent.ilivesdk.livebroadcastservice.LiveBroadcastService;
import com.tencent.ilivesdk.livebroadcastserviceinterface.LiveBroadcastServiceAdapter;
import com.tencent.ilivesdk.livebroadcastserviceinterface.LiveBroadcastServiceInterface;
import com.tencent.ilivesdk.liveconfigservice.LiveConfigService;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceAdapter;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.loginservice.LoginImpWns;
import com.tencent.ilivesdk.messagefilterserviceinterface.MessageFilterServiceInterface;
import com.tencent.ilivesdk.messageservice.MessageService;
import com.tencent.ilivesdk.messageservice_interface.MessageServiceAdapter;
import com.tencent.ilivesdk.messageservice_interface.MessageServiceInterface;
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceInterface;
import com.tencent.ilivesdk.qualityreportservice.QualityReportService;
import com.tencent.ilivesdk.qualityreportservice_interface.QualityReportServiceInterface;
import com.tencent.ilivesdk.livestartcustomerconfigservice.LiveStartCusConfService;
import com.tencent.ilivesdk.livestartcustomerconfigservice_interface.LiveStartCusConfServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCLocalRtmpPushService;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.ilivesdk.linkmicavservice.TRTCLinkMicAvService;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.ilivesdk.globalcommonconfigservice.GlobalCommonConfigService;
import com.tencent.ilivesdk.globalcommonconfigserviceinterface.GlobalCommonConfigServiceInterface;
import com.tencent.ilivesdk.chatroomavservice.ChatRoomAvService;
import com.tencent.ilivesdk.coverservice.CoverService;
import com.tencent.ilivesdk.coverservice_interface.CoverServiceInterface;
import com.tencent.ilivesdk.chatroomavserviceinterface.ChatRoomAvServiceInterface;
import com.tencent.ilivesdk.chatroombizservice.ChatRoomBizService;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizServiceAdapter;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizservice.LinkMicBizService;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceAdapter;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.phoneorientationservice_interface.PhoneOrientationServiceInterface;
import com.tencent.ilivesdk.roomcomponenthiderservice.RoomComponentHiderService;
import com.tencent.ilivesdk.roomcomponenthiderservice_interface.RoomComponentHiderServiceAdapter;
import com.tencent.ilivesdk.roomcomponenthiderservice_interface.RoomComponentHiderServiceInterface;
import com.tencent.ilivesdk.roomaudienceservice.RoomAudienceService;
import com.tencent.ilivesdk.roomaudienceservice_interface.RoomAudienceServiceAdapter;
import com.tencent.ilivesdk.roomaudienceservice_interface.RoomAudienceServiceInterface;
import com.tencent.ilivesdk.roomaudienceservice_interface.UserServer;
import com.tencent.ilivesdk.roomlikeservice.RoomlikeService;
import com.tencent.ilivesdk.roomlikeservice_interface.RoomlikeServiceAdapter;
import com.tencent.ilivesdk.roomlikeservice_interface.RoomlikeServiceInterface;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceAdapter;
import com.tencent.ilivesdk.roomservice.RoomService;
import com.tencent.ilivesdk.giftservice.GiftService;
import com.tencent.ilivesdk.giftservice.GiftServiceAdapter;
import com.tencent.ilivesdk.giftservice_interface.GiftServiceInterface;
import com.tencent.ilivesdk.userinfoservice.UserInfoService;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceAdapter;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.model.UserInfo;
import com.tencent.ilivesdk.webcommonservice.WebCommonService;
import com.tencent.ilivesdk.webcommonserviceinterface.WebCommonServiceInterface;
import com.tencent.livesdk.logsdk.LogSdkService;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceConfig;
import com.tencent.ilive.minisdk.builder.music.MusicDubServiceBuilder;
import com.tencent.ilive.minisdk.builder.musicmanager.MusicManagerBuilder;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicManagerServiceInterface;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The services the mini SDK brings, with their builders and scopes; the host's config is merged over it.
 */
public class MiniSDKServiceConfig {

    /**
     * Makes a fresh ServiceConfig, with fresh builder objects, on every call; nothing is cached
     * between calls.
     */
    public static ServiceConfig getServiceConfig() {
        ServiceConfig config = new ServiceConfig();
        // The root of the app data the adapters below read (app id, version, device id, uid); its
        // builder takes nothing from the accessor.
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
                // The log SDK's adapter resolves AppGeneralInfoService on each getAppInfo call,
                // not while this builder runs.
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
                // LogInterface is not built separately: the builder fetches the log SDK service at
                // once and returns its logger. LogSdkServiceInterface must therefore resolve
                // whenever LogInterface is built.
                return accessor.getService(LogSdkServiceInterface.class).getLog();
            }
        }, ServiceScope.Live);
        config.addService(OnlineLogInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                // Gets the accessor itself, so it can look up what it needs after construction.
                return new OnlineLogService(accessor);
            }
        }, ServiceScope.Live);
        config.addService(MonitorReportInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                // Built with no wiring; the HTTP, channel and other adapters below hand it out as
                // their monitor reporter.
                return new MonitorReportService();
            }
        }, ServiceScope.Live);
        // Like the other builder classes passed below, NetworkServiceBuilder holds its own
        // construction; only the interface and scope are chosen here.
        config.addService(NetworkStateInterface.class, new NetworkServiceBuilder(), ServiceScope.Live);
        config.addService(CrashInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                CrashService service = new CrashService();
                // Crash adapter: version, device id and live app id each come from
                // AppGeneralInfoService, which is resolved on every call.
                service.init(new CrashInterface.CrashAdapter() {
                    @Override
                    public String getVersion() {
                        // Reports the host's version name, whereas the channel adapter below sends
                        // AppGeneralInfoService's own getVersionName.
                        return accessor.getService(AppGeneralInfoService.class).getHostVersionName();
                    }

                    @Override
                    public String getDeviceId() {
                        return accessor.getService(AppGeneralInfoService.class).getDeviceID();
                    }

                    @Override
                    public String liveAppId() {
                        return accessor.getService(AppGeneralInfoService.class).getAppId();
                    }

                    @Override
                    public String crashAppId() {
                        // no crash report id is configured: the records stay on the device
                        return "";
                    }

                    @Override
                    public void onCrashHandleStart() {
                    }
                });
                return service;
            }
        }, ServiceScope.Live);
        // A lambda serves as the builder; the service is created with no dependencies.
        config.addService(GlobalCommonConfigServiceInterface.class, accessor -> new GlobalCommonConfigService(), ServiceScope.Live);
        config.addService(HttpInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                HttpService service = new HttpService();
                // This builder resolves nothing itself; the logger and monitor reporter are looked
                // up when HttpService asks for them.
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
        config.addService(ToastInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return new ToastService();
            }
        }, ServiceScope.Live);
        config.addService(ImageLoaderInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return new ImageLoaderService();
            }
        }, ServiceScope.Live);
        config.addService(ActivityLifeService.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return new ActivityLifeServiceImpl();
            }
        }, ServiceScope.Live);
        config.addService(LiveProxyInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                // Unlike most builders, this one resolves HostProxyInterface at build time and
                // passes the result to the constructor. No addService in this method registers
                // HostProxyInterface, so whatever the accessor returns for it then is what
                // LiveProxyService keeps.
                return new LiveProxyService(accessor.getService(HostProxyInterface.class));
            }
        }, ServiceScope.Live);
        config.addService(WebCommonServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return new WebCommonService();
            }
        }, ServiceScope.Live);
        config.addService(ChannelInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                ChannelService service = new ChannelService();
                // Channel adapter: every getter asks the accessor on call. The app key and version
                // getters go through this adapter's own getAppInfo, so they depend on
                // AppGeneralInfoService resolving.
                service.setAdapter(new ChannelServiceAdapter() {
                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public ToastInterface getToast() {
                        return accessor.getService(ToastInterface.class);
                    }

                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }

                    @Override
                    public WnsInterface getWns() {
                        // WnsInterface is requested here, but no addService in this method
                        // registers it.
                        return accessor.getService(WnsInterface.class);
                    }

                    @Override
                    public HostReportInterface getHostReportInfo() {
                        // Gives null when there is no host proxy; a present proxy's report
                        // interface is passed on as is, null or not.
                        HostProxyInterface hostProxy = accessor.getService(HostProxyInterface.class);
                        return hostProxy == null ? null : hostProxy.getReportInterface();
                    }

                    @Override
                    public DataReportInterface getReporter() {
                        return accessor.getService(DataReportInterface.class);
                    }

                    @Override
                    public MonitorReportInterface getMonitorReporter() {
                        return accessor.getService(MonitorReportInterface.class);
                    }

                    @Override
                    public String getInnerAppKey() {
                        // The SDK app id, the same value the data report adapter falls back to
                        // when the host gives no report key.
                        return getAppInfo().getAppId();
                    }

                    @Override
                    public String getAppVersion() {
                        // The SDK's own version name and code, not the host's, which the crash
                        // adapter uses.
                        return getAppInfo().getVersionName();
                    }

                    @Override
                    public int getVersionCode() {
                        return getAppInfo().getVersionCode();
                    }
                });
                return service;
            }
        }, ServiceScope.Live);
        // Registered under ServiceScope.User, while the infrastructure above is Live; its adapter
        // still reaches log, channel and app info through this accessor.
        config.addService(LoginServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                // LoginImpWns takes its adapter through its constructor instead of an init or
                // setAdapter call.
                return new LoginImpWns(new LoginServiceAdapter() {
                    @Override
                    public LogInterface getLog() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }

                    @Override
                    public HostProxyInterface getHostProxy() {
                        return accessor.getService(HostProxyInterface.class);
                    }
                });
            }
        }, ServiceScope.User);
        config.addService(UserInfoServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                UserInfoService service = new UserInfoService();
                // User info is also User scope; the room audience adapter below uses its batch
                // query to fill in nicknames and avatars.
                service.init(new UserInfoServiceAdapter() {
                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }
                });
                return service;
            }
        }, ServiceScope.User);
        config.addService(DataReportInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                DataReportService service = new DataReportService();
                // Data report adapter: app info, host proxy and logger are looked up per call;
                // room status is found a different way.
                service.init(new DataReportInterface.DataReportAdapter() {
                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }

                    @Override
                    public RoomStatusInterface getRoomStatusService() {
                        // Goes through the BizEngineMgr singleton rather than this accessor. With
                        // no user engine, or no current room engine, it returns null, so reports
                        // made outside a room get no room status.
                        RoomEngine room = BizEngineMgr.getInstance().getUserEngine() == null ? null
                                : BizEngineMgr.getInstance().getUserEngine().getCurrentRoomEngine();
                        return room == null ? null : room.getService(RoomStatusInterface.class);
                    }

                    @Override
                    public HostProxyInterface getHostProxy() {
                        return accessor.getService(HostProxyInterface.class);
                    }

                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    /**
                     * The host's report key, else the SDK's app id.
                     */
                    @Override
                    public String getAppKey() {
                        // The host's report interface is fetched twice, once to test it and once
                        // to read the key.
                        HostProxyInterface hostProxy = getHostProxy();
                        if (hostProxy != null && hostProxy.getReportInterface() != null) {
                            // The host key is returned as is, even if it is null; the SDK app id
                            // is used only when the proxy or its report interface is absent.
                            // Example: proxy present with a report interface gives the host beacon
                            // key, and proxy null gives getAppInfo().getAppId().
                            return hostProxy.getReportInterface().getHostBeaconAppKey();
                        }
                        return getAppInfo().getAppId();
                    }
                });
                return service;
            }
        }, ServiceScope.Live);
        config.addService(LiveConfigServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                LiveConfigService service = new LiveConfigService();
                // Live config adapter: app info, channel, HTTP and logger come from this accessor
                // on each call.
                service.init(new LiveConfigServiceAdapter() {
                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public HttpInterface getHttp() {
                        return accessor.getService(HttpInterface.class);
                    }

                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public LoginInfo getLoginInfo() {
                        // the login service lives in the user scope, above this one
                        LoginServiceInterface login = MiniCore.getService(LoginServiceInterface.class);
                        // Login info comes through MiniCore, not this accessor; it is null when
                        // MiniCore gives no login service.
                        return login == null ? null : login.getLoginInfo();
                    }
                });
                return service;
            }
        }, ServiceScope.Live);
        config.addService(PhoneOrientationServiceInterface.class, new PhoneOrientationServiceBuilder(), ServiceScope.Live);
        // The first service in this list registered under ServiceScope.Room; its adapter reads
        // HTTP and app info on each call.
        config.addService(RoomComponentHiderServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                RoomComponentHiderService service = new RoomComponentHiderService();
                service.setAdapter(new RoomComponentHiderServiceAdapter() {
                    @Override
                    public HttpInterface getHttp() {
                        return accessor.getService(HttpInterface.class);
                    }

                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        // Balance and anchor tag are User scope, and each is wired only to the channel and the
        // logger.
        config.addService(BalanceServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                BalanceService service = new BalanceService();
                service.init(new BalanceServiceAdapter() {
                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.User);
        config.addService(AnchorTagServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                AnchorTagService service = new AnchorTagService();
                service.setAdapter(new AnchorTagServiceAdapter() {
                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public ChannelInterface getChannelInterface() {
                        return accessor.getService(ChannelInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.User);
        // Every createPushReceiver or getPushReceiver below asks this room push service for a
        // receiver on each call, with no null check, so the service must resolve whenever a
        // receiver is requested.
        config.addService(RoomPushServiceInterface.class, new RoomPushServiceBuilder(), ServiceScope.Room);
        config.addService(GiftServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                // GiftService takes its adapter in the constructor; channel, logger, app info and
                // push receiver are resolved on demand.
                return new GiftService(new GiftServiceAdapter() {
                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }

                    @Override
                    public PushReceiver createPushReceiver() {
                        return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                    }
                });
            }
        }, ServiceScope.Room);
        config.addService(RoomServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                // RoomService's getLiveInfo is where the adapters below read room id, program id,
                // room type, anchor uid and anchor explicit id.
                return new RoomService(new RoomServiceAdapter() {
                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public AppGeneralInfoService getAppInfo() {
                        return accessor.getService(AppGeneralInfoService.class);
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }
                });
            }
        }, ServiceScope.Room);
        config.addService(AnchorFinishPageServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                AnchorFinishPageService service = new AnchorFinishPageService();
                // The finish page adapter supplies only the channel, looked up on each call.
                service.setAdapter(new AnchorFinishPageServiceAdapter() {
                    @Override
                    public ChannelInterface getChannelInterface() {
                        return accessor.getService(ChannelInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        // the audience's live-over figures (AudLiveOverModule)
        config.addService(LiveOverServiceInterface.class,
                accessor -> new LiveOverService(accessor.getService(ChannelInterface.class)), ServiceScope.Room);
        // The message filter built here is what the message service adapter hands out from
        // getMessageFilterService.
        config.addService(MessageFilterServiceInterface.class, new MessageFilterServiceBuilder(), ServiceScope.Room);
        // Built with no dependencies, by a lambda builder.
        config.addService(AVPlayerBuilderServiceInterface.class, accessor -> new AVPlayerBuilderService(), ServiceScope.Room);
        // Resolves the logger at build time and passes it to the constructor, rather than through
        // an adapter.
        config.addService(PlayerCodecCapabilityServiceInterface.class,
                accessor -> new PlayerCodecCapabilityService(accessor.getService(LogInterface.class)), ServiceScope.Room);
        // The TRTC room service is what the chat-room AV adapter reads its room control service
        // from.
        config.addService(TRTCRoomServiceInterface.class, new TRTCRoomServiceBuilder(), ServiceScope.Room);
        config.addService(MusicServiceInterface.class, new MusicDubServiceBuilder(), ServiceScope.Room);
        config.addService(MusicManagerServiceInterface.class, new MusicManagerBuilder(), ServiceScope.Room);
        // A lambda builder that still attaches an adapter, whose getters resolve on call.
        config.addService(VideoStateMsgServiceInterface.class, accessor -> {
            VideoStateMessageService service = new VideoStateMessageService();
            service.setAdapter(new VideoStateMsgServiceAdapter() {
                @Override
                public LogInterface getLogger() {
                    return accessor.getService(LogInterface.class);
                }

                @Override
                public PushReceiver createPushReceiver() {
                    return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                }

                @Override
                public long getRoomId() {
                    // These three getters dereference the room service, its live info and its room
                    // info with no fallback, so they need a room whose live info is loaded. The
                    // link-mic and message adapters guard and return 0 or "" instead.
                    return accessor.getService(RoomServiceInterface.class).getLiveInfo().roomInfo.roomId;
                }

                @Override
                public int getRoomType() {
                    return accessor.getService(RoomServiceInterface.class).getLiveInfo().roomInfo.roomType;
                }

                @Override
                public String getProgramId() {
                    return accessor.getService(RoomServiceInterface.class).getLiveInfo().roomInfo.programId;
                }
            });
            return service;
        }, ServiceScope.Room);
        config.addService(LinkMicAvServiceInterface.class, accessor -> {
            TRTCLinkMicAvService service = new TRTCLinkMicAvService();
            // The adapter is a lambda that returns the logger from the accessor each time it is
            // called.
            service.init(() -> accessor.getService(LogInterface.class));
            return service;
        }, ServiceScope.Room);
        config.addService(LinkMicBizServiceInterface.class, accessor -> {
            LinkMicBizService service = new LinkMicBizService();
            service.setAdapter(new LinkMicBizServiceAdapter() {
                @Override
                public long getAnchorUid() {
                    RoomServiceInterface room = accessor.getService(RoomServiceInterface.class);
                    // Returns 0 when the room service or its live info is missing; the guard does
                    // not cover anchorInfo itself.
                    return room == null || room.getLiveInfo() == null ? 0 : room.getLiveInfo().anchorInfo.uid;
                }

                @Override
                public LoginServiceInterface getLoginInterface() {
                    return accessor.getService(LoginServiceInterface.class);
                }

                @Override
                public RoomStatusInterface getRoomStatusInterface() {
                    // Room status comes from this accessor here, whereas the data report adapter
                    // reaches it through the engine manager's current room.
                    return accessor.getService(RoomStatusInterface.class);
                }

                @Override
                public PushReceiver createPushReceiver() {
                    return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                }

                @Override
                public ChannelInterface getChannelInterface() {
                    return accessor.getService(ChannelInterface.class);
                }

                @Override
                public LogInterface getLogger() {
                    return accessor.getService(LogInterface.class);
                }
            });
            return service;
        }, ServiceScope.Room);
        config.addService(ChatRoomBizServiceInterface.class, accessor -> {
            ChatRoomBizService service = new ChatRoomBizService();
            service.setAdapter(new ChatRoomBizServiceAdapter() {
                @Override
                public PushReceiver createPushReceiver() {
                    return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                }

                @Override
                public <T extends ServiceBaseInterface> T getService(Class<T> serviceClass) {
                    // Generic pass-through: the chat-room service can resolve any interface the
                    // accessor knows, beyond the named getters.
                    return accessor.getService(serviceClass);
                }

                @Override
                public long getRoomId() {
                    RoomServiceInterface room = accessor.getService(RoomServiceInterface.class);
                    // Returns 0 without a room service or live info, the same guard as the anchor
                    // uid getter below.
                    return room == null || room.getLiveInfo() == null ? 0 : room.getLiveInfo().roomInfo.roomId;
                }

                @Override
                public long getUid() {
                    // Not guarded: it needs a login service with login info present when called.
                    return accessor.getService(LoginServiceInterface.class).getLoginInfo().uid;
                }

                @Override
                public long getAnchorUid() {
                    RoomServiceInterface room = accessor.getService(RoomServiceInterface.class);
                    return room == null || room.getLiveInfo() == null ? 0 : room.getLiveInfo().anchorInfo.uid;
                }

                @Override
                public String getAppId() {
                    return accessor.getService(AppGeneralInfoService.class).getAppId();
                }
            });
            return service;
        }, ServiceScope.Room);
        config.addService(ChatRoomAvServiceInterface.class, accessor -> {
            ChatRoomAvService service = new ChatRoomAvService();
            // The adapter lambda gives the TRTC room's control service, or null when the TRTC room
            // service can't be resolved; it is looked up on each call.
            service.setAdapter(() -> {
                TRTCRoomServiceInterface trtcRoom = accessor.getService(TRTCRoomServiceInterface.class);
                return trtcRoom == null ? null : trtcRoom.getRoomCtrlService();
            });
            return service;
        }, ServiceScope.Room);
        config.addService(MessageServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                MessageService service = new MessageService();
                // Message adapter: quality report, filter, channel and host proxy are all resolved
                // per call, and room values are read with guards.
                service.init(new MessageServiceAdapter() {
                    @Override
                    public QualityReportServiceInterface getQualityReportService() {
                        return accessor.getService(QualityReportServiceInterface.class);
                    }

                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public String getProgramId() {
                        RoomServiceInterface room = accessor.getService(RoomServiceInterface.class);
                        // Gives "" when the room service or its live info is missing.
                        return room == null || room.getLiveInfo() == null ? "" : room.getLiveInfo().roomInfo.programId;
                    }

                    @Override
                    public HostProxyInterface getHostProxyInterface() {
                        return accessor.getService(HostProxyInterface.class);
                    }

                    @Override
                    public long getAccountUin() {
                        // The account uin is the uid held by AppGeneralInfoService, not the login
                        // service's uid that the chat-room adapter uses.
                        return accessor.getService(AppGeneralInfoService.class).getUid();
                    }

                    @Override
                    public MessageFilterServiceInterface getMessageFilterService() {
                        return accessor.getService(MessageFilterServiceInterface.class);
                    }

                    @Override
                    public PushReceiver createPushReceiver() {
                        return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                    }

                    @Override
                    public long getAnchorUin() {
                        RoomServiceInterface room = accessor.getService(RoomServiceInterface.class);
                        // Returns 0 when the room service or its live info is missing.
                        return room == null || room.getLiveInfo() == null ? 0 : room.getLiveInfo().anchorInfo.uid;
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        config.addService(LiveBroadcastServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                LiveBroadcastService service = new LiveBroadcastService();
                // The broadcast adapter supplies only the channel.
                service.init(new LiveBroadcastServiceAdapter() {
                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        config.addService(RoomAudienceServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                RoomAudienceService service = new RoomAudienceService();
                // Audience adapter: besides logger, channel and push, it turns bare user entries
                // into filled ones through the user info service.
                service.init(new RoomAudienceServiceAdapter() {
                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public PushReceiver createPushReceiver() {
                        return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    // Example: users with uins 1 and 2, and results only for uid 1. User 1 gets
                    // nick, avatar, client type and business uid; user 2 is left as it was; both
                    // go back in the same list and order.
                    @Override
                    public void queryUsersInfo(final List<UserServer> users, final IUserInfoBack callback) {
                        // Uins are collected in the order given; duplicates are kept and sent as
                        // they are.
                        List<Long> uids = new ArrayList<>();
                        for (UserServer user : users) {
                            uids.add(user.uin);
                        }
                        // The user info service has to resolve here, since it is dereferenced
                        // without a check.
                        accessor.getService(UserInfoServiceInterface.class).batchQueryUserInfos(uids,
                                new UserInfoServiceInterface.OnBatchQueryUserInfosCallback() {
                                    @Override
                                    public void onSuccess(List<UserInfo> userInfoList) {
                                        // Results are indexed by uid so that the order of the
                                        // reply doesn't matter; if a uid comes back twice, the
                                        // later entry wins.
                                        Map<Long, UserInfo> byUid = new HashMap<>();
                                        for (UserInfo info : userInfoList) {
                                            byUid.put(info.uid, info);
                                        }
                                        for (UserServer user : users) {
                                            UserInfo info = byUid.get(user.uin);
                                            // Users with no match keep their existing fields;
                                            // headUrl fills both faceUrl and logoFullUrl.
                                            if (info != null) {
                                                user.nickName = info.nick;
                                                user.faceUrl = info.headUrl;
                                                user.logoFullUrl = info.headUrl;
                                                user.clientType = info.clientType;
                                                user.businessUid = info.businessUid;
                                            }
                                        }
                                        // Hands back the caller's own list object, modified in
                                        // place.
                                        callback.onSuccess(users);
                                    }

                                    @Override
                                    public void onFail(boolean isTimeOut, int errCode, String errMsg) {
                                        // Failures pass straight through, and the users list is
                                        // left untouched on this path.
                                        callback.onFail(isTimeOut, errCode, errMsg);
                                    }
                                });
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        config.addService(RoomlikeServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                RoomlikeService service = new RoomlikeService();
                // Like adapter: channel, logger and push receiver, each resolved on call.
                service.init(new RoomlikeServiceAdapter() {
                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public PushReceiver createPushReceiver() {
                        return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        // Lottie, mini card and downloader services come from builder classes and are registered
        // under ServiceScope.Live.
        config.addService(LottieServiceInterface.class, new LottieServiceBuilder(), ServiceScope.Live);
        config.addService(MiniCardServiceInterface.class, new MiniCardServiceBuilder(), ServiceScope.Live);
        config.addService(DownLoaderInterface.class, new LiteDownloaderServiceBuilder(), ServiceScope.Live);
        // Supervision, room state query and charm come from builder classes and are registered
        // under ServiceScope.Room.
        config.addService(SupervisionServiceInterface.class, new SupervisionServiceBuilder(), ServiceScope.Room);
        config.addService(RoomSateQueryServiceInterface.class, new RoomStateQueryServiceBuilder(), ServiceScope.Room);
        config.addService(CharmServiceInterface.class, new CharmServiceBuilder(), ServiceScope.Room);
        config.addService(FaceVerifyServiceInterface.class, accessor -> {
            FaceVerifyService service = new FaceVerifyService();
            // The face-verify adapter's logger is looked up on call; the plug-in check is fixed to
            // false.
            service.setAdapter(new FaceVerifyServiceAdapter() {
                @Override
                public LogInterface getLogger() {
                    return accessor.getService(LogInterface.class);
                }

                @Override
                public boolean isUserPluginLoaded(Class<?> pluginInterface) {
                    // the app loads no plug-ins: the face-verify SDK runs in the process
                    return false;
                }

                @Override
                public void startFaceVerifyActivity(Context context, Intent intent) {
                    // Starts the intent on the context given, unchanged; from a non-Activity
                    // context Android requires FLAG_ACTIVITY_NEW_TASK on the intent, which is not
                    // added here.
                    context.startActivity(intent);
                }
            });
            return service;
        }, ServiceScope.Live);
        // Start-live, TRTC media, local RTMP push, start-live custom config and cover are all
        // registered under ServiceScope.User.
        config.addService(StartLiveServiceInterface.class, new StartLiveServiceBuilder(), ServiceScope.User);
        config.addService(TRTCMediaServiceInterface.class, new TRTCMediaServiceBuilder(), ServiceScope.User);
        config.addService(TRTCLocalRtmpPushService.class, new TRTCLocalRTMPServiceBuilder(), ServiceScope.User);
        config.addService(LiveStartCusConfServiceInterface.class, accessor -> new LiveStartCusConfService(), ServiceScope.User);
        // Resolves HttpInterface at build time and passes it to the constructor.
        config.addService(CoverServiceInterface.class, accessor -> new CoverService(accessor.getService(HttpInterface.class)), ServiceScope.User);
        // Live scope; it resolves DataReportInterface at build time, and the message adapter hands
        // it out from getQualityReportService.
        config.addService(QualityReportServiceInterface.class, accessor -> new QualityReportService(accessor.getService(DataReportInterface.class)), ServiceScope.Live);
        // Sticker store, pendant, pendant UI, e-commerce and violation strike are registered under
        // ServiceScope.Room; the last two take no dependencies.
        config.addService(StickerStoreServiceInterface.class, new StickerStoreServiceBuilder(), ServiceScope.Room);
        config.addService(PendantServiceInterface.class, new PendantServiceBuilder(), ServiceScope.Room);
        config.addService(PendantUIServiceInterface.class, new PendantUIServiceBuilder(), ServiceScope.Room);
        config.addService(ECommerceServiceInterface.class, accessor -> new ECommerceService(), ServiceScope.Room);
        config.addService(ViolationStrikeServiceInterface.class, accessor -> new ViolationStrikeService(), ServiceScope.Room);
        config.addService(CoreDataServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                CoreDataService service = new CoreDataService();
                // Core data adapter: the room id and program id getters dereference live info
                // without a guard, so they need a loaded room.
                service.setAdapter(new CoreDataServiceAdapter() {
                    @Override
                    public long getRoomId() {
                        return accessor.getService(RoomServiceInterface.class).getLiveInfo().roomInfo.roomId;
                    }

                    @Override
                    public String getProgramId() {
                        return accessor.getService(RoomServiceInterface.class).getLiveInfo().roomInfo.programId;
                    }

                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public PushReceiver getPushReceiver() {
                        // Named getPushReceiver here, but like the others it asks the room push
                        // service for a receiver on each call.
                        return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        config.addService(AnchorRankServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                AnchorRankService service = new AnchorRankService();
                // Rank adapter: logger, push receiver and channel resolve on call.
                service.setAdapter(new AnchorRankServiceAdapter() {
                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public PushReceiver createPushReceiver() {
                        return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                    }

                    @Override
                    public long getAnchorExId() {
                        // Returns the anchor's explicit id, not the uid, and dereferences live
                        // info without a guard.
                        return accessor.getService(RoomServiceInterface.class).getLiveInfo().anchorInfo.explicitId;
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        config.addService(AnchorChangeRateInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                // Registered under AnchorChangeRateInterface but built as
                // AnchorChangeVideoRateService.
                AnchorChangeVideoRateService service = new AnchorChangeVideoRateService();
                service.setAdapter(new AnchorChangeRateAdapter() {
                    @Override
                    public ChannelInterface getChannelInterface() {
                        return accessor.getService(ChannelInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        config.addService(FloatHeartServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                FloatHeartService service = new FloatHeartService();
                // Float-heart adapter: a null URL config, with logger, push, data report and
                // channel resolved on call.
                service.init(new FloatHeartServiceAdapter() {
                    @Override
                    public JSONObject getFloatHeartURLConfig() {
                        // no heart image config is served here: the service's default set
                        return null;
                    }

                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public PushReceiver createPushReceiver() {
                        return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
                    }

                    @Override
                    public DataReportInterface getDataReport() {
                        return accessor.getService(DataReportInterface.class);
                    }

                    @Override
                    public long getAnchorUid() {
                        // The anchor uid, room id and program id getters here are all unguarded,
                        // so they need the room's live info loaded.
                        return accessor.getService(RoomServiceInterface.class).getLiveInfo().anchorInfo.uid;
                    }

                    @Override
                    public long getRoomId() {
                        return accessor.getService(RoomServiceInterface.class).getLiveInfo().roomInfo.roomId;
                    }

                    @Override
                    public String getProgramId() {
                        return accessor.getService(RoomServiceInterface.class).getLiveInfo().roomInfo.programId;
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        config.addService(RoomStatusInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                // Built with no dependencies; the link-mic and accompany-watch adapters read it
                // through this accessor.
                return new RoomStatusService();
            }
        }, ServiceScope.Room);
        config.addService(AccompanyWatchServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(final ServiceAccessor accessor) {
                AccompanyWatchService service = new AccompanyWatchService();
                // Accompany-watch adapter: logger, channel and room status, each looked up when
                // the service asks for it.
                service.setAdapter(new AccompanyWatchServiceAdapter() {
                    @Override
                    public LogInterface getLogger() {
                        return accessor.getService(LogInterface.class);
                    }

                    @Override
                    public ChannelInterface getChannel() {
                        return accessor.getService(ChannelInterface.class);
                    }

                    @Override
                    public RoomStatusInterface getRoomStatusInterface() {
                        return accessor.getService(RoomStatusInterface.class);
                    }
                });
                return service;
            }
        }, ServiceScope.Room);
        // Returns the filled config.
        return config;
    }
}
