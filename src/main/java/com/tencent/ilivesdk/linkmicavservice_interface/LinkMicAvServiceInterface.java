/*
 * Declares the link-mic audio/video operations: init with an adapter that supplies the log, start,
 * upload or stop a connection described by LinkMicAvInfo into a view container, mute, and
 * page-exit state.
 */
package com.tencent.ilivesdk.linkmicavservice_interface;

import android.view.ViewGroup;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LinkMicAvServiceInterface extends ServiceBaseInterface {
    int getCurrentLinkMicCount();
    void init(LinkMicAvServiceAdapter adapter);
    void onConnectOtherRoom(String userId, int result, String message);
    void setLinkMicMute(boolean isMute);
    void setPageExit(boolean isExit);
    void startLinkMicAv(LinkMicAvInfo linkMicAvInfo, ViewGroup videoContainer);
    void startUpload(LinkMicAvInfo linkMicAvInfo, ViewGroup videoContainer);
    void stopLinkMicAv(LinkMicAvInfo linkMicAvInfo);
}
