package com.tencent.ilivesdk.livebroadcastserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * What the anchor shows in the room: the words of a live sticker are checked by the backend before they show.
 */
public interface LiveBroadcastServiceInterface extends ServiceBaseInterface {
    Observable<LiveWordComplianceResponse> checkLiveWordCompliance(List<String> words);

    void init(LiveBroadcastServiceAdapter adapter);
}
