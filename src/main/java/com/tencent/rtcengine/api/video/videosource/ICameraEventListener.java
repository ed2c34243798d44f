package com.tencent.rtcengine.api.video.videosource;

import android.graphics.Rect;
import android.view.ViewGroup;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCVideoParam;

public interface ICameraEventListener {
    int getCameraId();
    ViewGroup getPreviewContainer();
    void onCameraEvent(int eventId, int result);
    void pausePreview();
    void resetPreviewContainerRect();
    void resetRenderService(boolean resetParam);
    void resumePreview();
    int setFocus(Rect rect);
    void setMirror(boolean bMirror);
    void setPreviewContainer(ViewGroup parent);
    void setPreviewContainerRect(Rect rect);
    void setTRTCVideoParams(TRTCVideoParam param);
    void startPreview();
    void stopPreview();
    int switchCamera();
}
