/*
 * getInitStatus answers through the listener passed with it; setAdapter supplies the logger and
 * channel.
 */
package com.tencent.ilivesdk.anchortagserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface AnchorTagServiceInterface extends ServiceBaseInterface {
    void getInitStatus(AnchorTagListener listener);
    void setAdapter(AnchorTagServiceAdapter anchorTagServiceAdapter);
}
