/*
 * Lists what a pendant component needs from its host. That covers getters for the reporter,
 * logger, SDK event service, host proxy, toast, login service and pendant UI service, plus the
 * anchor uin and room id. It also covers callbacks for web pause and resume, cookie replanting, a
 * one-off float-window switch, and a permission request before running a jump.
 * PendantComponentImpl only stores the instance it receives in init.
 */
package com.tencent.ilive.pendantcomponent_interface;

import android.app.Activity;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.LiveEventInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilivesdk.pendantservice_interface.PendantUIServiceInterface;
import com.tencent.okweb.framework.core.client.BaseWebClient;

/** Written from its implementations (PendantCreateBuilder). */
public interface PendantComponentAdapter {
    DataReportInterface getReporter();
    LogInterface getLogger();
    LiveEventInterface getSdkEventService();
    HostProxyInterface getHostProxyInterface();
    ToastInterface getToast();
    long getAnchorUin();
    long getRoomId();
    void onWebComponentPause();
    void rePlantCookie();
    LoginServiceInterface getLoginService();
    void setFloatWindowEnabledOnce(boolean b);
    void requestPermissionAndDoJump(Activity activity, Runnable runnable);
    PendantUIServiceInterface getPendantUIServiceInterface();
    void onWebComponentResume(BaseWebClient baseWebClient);
}
