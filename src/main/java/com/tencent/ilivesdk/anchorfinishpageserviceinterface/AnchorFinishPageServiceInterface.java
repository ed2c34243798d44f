/*
 * Asks for a finished live's data with a request and answers through the callback; setAdapter
 * supplies the channel.
 */
package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface AnchorFinishPageServiceInterface extends ServiceBaseInterface {
    void queryLiveData(FinishInfoReq req, FinishDataCallBack callback);
    void setAdapter(AnchorFinishPageServiceAdapter service);
}
