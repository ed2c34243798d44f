package com.tencent.ilivesdk.anchorchangerateservice;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface AnchorChangeRateInterface extends ServiceBaseInterface {
    void getAnchorVideoRate(RateRequestInfo info, VideoRateReceiver receiver);
    void setAdapter(AnchorChangeRateAdapter adapter);
}
