/*
 * Builds a pendant component and connects it to the live, room and user services through an
 * adapter. build() first caches the room service, then creates the component and passes init() an
 * anonymous adapter whose methods look up each service at call time rather than holding it. Only
 * the room service is kept in a field. The anchor and room id methods read the current live info
 * from it on every call, so they depend on build() having run first. Web pause and resume go to
 * the shared WebComponentManager instance, and float-window calls are passed unchanged to their
 * services.
 */
package com.tencent.ilive.components.pendantcomponent;

import android.app.Activity;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.floatwindow.FloatWindowConfigServiceInterface;
import com.tencent.falco.base.libapi.floatwindow.FloatWindowPermissionInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.LiveEventInterface;
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.base.libapi.web.WebInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.pendantcomponent.PendantComponentImpl;
import com.tencent.ilive.pendantcomponent_interface.PendantComponent;
import com.tencent.ilive.pendantcomponent_interface.PendantComponentAdapter;
import com.tencent.ilivesdk.pendantservice_interface.PendantUIServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.okweb.framework.core.client.BaseWebClient;

/**
 * create builder
 */

public class PendantCreateBuilder  extends BaseComponentBuilder {

    /**
     * Room service cached by initServiceInterface(); it stays null until build() runs, and the
     * adapter's id getters depend on it.
     */
    private RoomServiceInterface mRoomServiceInterface;

    private void initServiceInterface() {
        mRoomServiceInterface = getRoomAccessor().getService(RoomServiceInterface.class);
    }

    @Override
    public Object build() {
        // Has to run before the adapter is used, since getAnchorUin() and getRoomId() dereference
        // the cached room service.
        initServiceInterface();
        PendantComponent mPendantComponent = new PendantComponentImpl();
        // Apart from the cached room service, each adapter method fetches its service on every
        // call, so the component gets whatever the accessors return at that moment, not at build
        // time.
        mPendantComponent.init(new PendantComponentAdapter() {
            @Override
            public DataReportInterface getReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public LiveEventInterface getSdkEventService() {
                // Reaches the event interface through the live proxy service instead of asking the
                // accessor for it directly.
                return getLiveAccessor().getService(LiveProxyInterface.class).getLiveEventInterface();
            }

            @Override
            public HostProxyInterface getHostProxyInterface() {
                return getLiveAccessor().getService(HostProxyInterface.class);
            }

            @Override
            public ToastInterface getToast() {
                return getLiveAccessor().getService(ToastInterface.class);
            }

            @Override
            public long getAnchorUin() {
                // Read fresh from getLiveInfo() on each call, so a change to the room's live info
                // shows up in the next value returned.
                return mRoomServiceInterface.getLiveInfo().anchorInfo.uid;
            }

            @Override
            public long getRoomId() {
                return mRoomServiceInterface.getLiveInfo().roomInfo.roomId;
            }

            @Override
            public void onWebComponentPause() {
                WebComponentManager.getInstance().onPause();
            }

            @Override
            public void rePlantCookie() {
                // The web service comes from the room accessor, unlike the reporter, logger and
                // toast, which come from the live accessor.
                WebInterface webInterface = getRoomAccessor().getService(WebInterface.class);
                webInterface.rePlantCookie();
            }


            @Override
            public LoginServiceInterface getLoginService() {
                return getUserAccessor().getService(LoginServiceInterface.class);
            }

            @Override
            public void setFloatWindowEnabledOnce(boolean b) {
                FloatWindowConfigServiceInterface service = getLiveAccessor().getService(FloatWindowConfigServiceInterface.class);
                service.setFloatWindowEnabledOnce(b);
            }

            @Override
            public void requestPermissionAndDoJump(Activity activity, final Runnable runnable) {
                FloatWindowPermissionInterface service = getLiveAccessor().getService(FloatWindowPermissionInterface.class);
                // The runnable is passed through as given; whether and when it runs is up to the
                // permission service.
                service.requestPermissionAndDoJump(activity, runnable);
            }

            @Override
            public PendantUIServiceInterface getPendantUIServiceInterface() {
                return getRoomAccessor().getService(PendantUIServiceInterface.class);
            }

            @Override
            public void onWebComponentResume(BaseWebClient baseWebClient) {
                WebComponentManager.getInstance().onResume(baseWebClient);
            }
        });

        return mPendantComponent;
    }
}
