package com.tencent.ilivesdk.anchorchangerateservice;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/** The video gears (bitrate levels) the backend offers the anchor of a room. */
public interface AnchorChangeRateInterface extends ServiceBaseInterface {
    void getAnchorVideoRate(RateRequestInfo info, VideoRateReceiver receiver);

    void setAdapter(AnchorChangeRateAdapter adapter);
}
