/*
 * Declares the media service contract: initTRTC reports its outcome through TRTCInitCallback,
 * either as a completion or as an int error code, and the preview and config sub-services are
 * reached through getters.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface TRTCMediaServiceInterface extends ServiceBaseInterface {

    void initTRTC(TRTCInitCallback callback, boolean isSupportTrtc);
    void releaseTRTC();
    void setAdapter(TRTCMediaServiceAdapter mediaServiceAdapter);

    TRTCPreviewServiceInterface getPreviewService();
    TRTCConfigServiceInterface getConfigService();

    interface TRTCInitCallback {

        void onInitComplete();
        void onInitError(int errorCode);
    }
}
