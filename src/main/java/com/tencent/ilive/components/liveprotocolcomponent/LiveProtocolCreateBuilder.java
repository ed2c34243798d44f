/*
 * Creates the live-protocol component and initialises it with an adapter that supplies logging,
 * reporting, the protocol page URL, and the ids of the room being applied for and of the logged-in
 * user. build first captures the start-live service from the user accessor, and the adapter's
 * program-id and room-id getters read it later. The URL and uid lookups go through the live and
 * user accessors on each call. Missing data yields empty or zero values instead of null.
 */
package com.tencent.ilive.components.liveprotocolcomponent;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.liveprotocolcomponent.LiveProtocolComponentImpl;
import com.tencent.ilive.liveprotocolcomponent_interface.LiveProtocolComponent;
import com.tencent.ilive.liveprotocolcomponent_interface.LiveProtocolComponentAdapter;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;

/**
 * 直播协议组件create类
 */

public class LiveProtocolCreateBuilder extends BaseComponentBuilder {

    /**
     * Assigned at the start of build, before init, so the anonymous adapter's getProgramId and
     * getRoomId always find it set. A later build call replaces it for every adapter created by
     * this builder.
     */
    private StartLiveServiceInterface mStartLiveService;
    /**
     * Fallback page address, used as the default when the live config is asked for
     * live_protocol_url.
     */
    private static final String LIVE_PROTOCOL_URL = "https://streaming.example/base/h5/agreement.html"; // 直播协议默认的h5地址

    @Override
    public Object build() {
        mStartLiveService = getUserAccessor().getService(StartLiveServiceInterface.class);

        LiveProtocolComponent liveProtocolComponent = new LiveProtocolComponentImpl();
        liveProtocolComponent.init(new LiveProtocolComponentAdapter() {

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public DataReportInterface getDataReport() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public String getProtocolUrl() {
                // The config is queried on each call, with the constant passed as the default
                // value.
                return getLiveAccessor().getService(LiveConfigServiceInterface.class)
                        .getString("live_protocol_url", LIVE_PROTOCOL_URL);
            }

            @Override
            public String getProgramId() {
                // getLiveApplyRoomInfo is called twice, once for the null check and once for the
                // read. When there is no apply-room info, the program id is the empty string.
                if (null != mStartLiveService.getLiveApplyRoomInfo()) {
                    return mStartLiveService.getLiveApplyRoomInfo().programId;
                }
                return "";
            }

            @Override
            public long getRoomId() {
                // Same pattern as getProgramId: the result is 0 when no apply-room info exists.
                if (null != mStartLiveService.getLiveApplyRoomInfo()) {
                    return mStartLiveService.getLiveApplyRoomInfo().roomId;
                }
                return 0;
            }

            @Override
            public long getUid() {
                // Login info is looked up fresh on each call, and a null result, for example when
                // nobody is logged in, gives uid 0.
                LoginInfo loginInfo = getUserAccessor().getService(LoginServiceInterface.class).getLoginInfo();
                if (null != loginInfo) {
                    return loginInfo.uid;
                }
                return 0;
            }
        });
        return liveProtocolComponent;
    }
}
