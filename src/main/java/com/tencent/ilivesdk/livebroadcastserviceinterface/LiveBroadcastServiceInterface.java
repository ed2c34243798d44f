package com.tencent.ilivesdk.livebroadcastserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;
import java.util.List;

public interface LiveBroadcastServiceInterface extends ServiceBaseInterface {
    z<LiveWordComplianceResponse> checkLiveWordCompliance(List<String> words);
    void init(LiveBroadcastServiceAdapter adapter);
}
