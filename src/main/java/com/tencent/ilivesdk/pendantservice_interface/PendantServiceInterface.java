package com.tencent.ilivesdk.pendantservice_interface;

import com.tencent.ilive.commonpages.room.basemodule.BasePendantModule;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.pendantservice_interface.model.PendantServiceBean;
import com.tencent.ilivesdk.pendantservice_interface.model.PushWebPendantDataBean;

public interface PendantServiceInterface extends ServiceBaseInterface {
    void onPendantPush(long pendantId, PendantServiceBean pendantServiceBean);
    void onRecv(long pendantId, PushWebPendantDataBean webPendantDataBean);
    Object init(PendantServiceAdapter arg0);  // PendantServiceBuilder.java:24
    void removePendantPushListener(BasePendantModule.CustomPendantPushListener arg0);  // BasePendantModule.java:572
    void addPendantPushListener(long arg0, BasePendantModule.CustomPendantPushListener arg1);  // BasePendantModule.java:585
    void addPendantWebPushListener(long arg0, BasePendantModule.CustomWebPendantDataCallback arg1);  // BasePendantModule.java:590
    void startFetchPendantInfo();  // BasePendantModule.java:597
}
