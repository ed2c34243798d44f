package com.tencent.ilivesdk.pendantservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.pendantservice_interface.model.PendantServiceBean;
import com.tencent.ilivesdk.pendantservice_interface.model.PushWebPendantDataBean;

public interface PendantServiceInterface extends ServiceBaseInterface {
    void onPendantPush(long pendantId, PendantServiceBean pendantServiceBean);
    void onRecv(long pendantId, PushWebPendantDataBean webPendantDataBean);
}
