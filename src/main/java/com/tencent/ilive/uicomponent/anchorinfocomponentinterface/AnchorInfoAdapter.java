/*
 * The services an anchor info component reaches through its host: data reporting, logging, toasts
 * and the login service.
 */
package com.tencent.ilive.uicomponent.anchorinfocomponentinterface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

/** Written from its implementations (AnchorInfoCreateBuilder). */
public interface AnchorInfoAdapter {
    DataReportInterface getDataReporter();
    LogInterface getLogger();
    ToastInterface getToast();
    LoginServiceInterface getLoginService();
}
