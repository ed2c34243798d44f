package com.tencent.ilivesdk.livestateservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.livestateservice_interface.model.ShutLiveInfo;

public interface LiveStateServiceInterface extends ServiceBaseInterface {
    void setAdapter(LiveStateServiceAdapter adapter);
    void setLiveState(String programId, int programStatus, SetLiveStateListener listener);
    void shutLive(ShutLiveInfo info, SetLiveStateListener listener);
}
