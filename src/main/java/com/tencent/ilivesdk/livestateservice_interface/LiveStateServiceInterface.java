package com.tencent.ilivesdk.livestateservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.livestateservice_interface.model.ShutLiveInfo;

/**
 * The anchor's live state on the server: set a program's state, or shut the live.
 */
public interface LiveStateServiceInterface extends ServiceBaseInterface {
    void setAdapter(LiveStateServiceAdapter adapter);

    void setLiveState(String programId, int programStatus, SetLiveStateListener listener);

    void shutLive(ShutLiveInfo info, SetLiveStateListener listener);

    interface SetLiveStateListener {
        void onSuccess();

        void onFailure(int errCode, String errMsg);
    }
}
