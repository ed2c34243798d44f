/*
 * Declares control of the local camera preview: its video parameters, the start, pause, resume and
 * stop lifecycle, camera switching, mirroring, focus, and the view group and rectangle the preview
 * renders into.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * 视频预览
 *
 */
public interface TRTCPreviewServiceInterface {

    /**
     * 设置预览图像的参数
     */
    void setTRTCVideoParams(TRTCVideoParam videoParams);

    /**
     * 开始预览
     */
    void startPreview();

    /**
     * 暂停预览
     */
    void pausePreview();

    /**
     * 恢复预览
     */
    void resumePreview();

    /**
     * 停止预览
     */
    void stopPreview();

    /**
     * 切换摄像头
     */
    int switchCamera();

    /**
     * 设置预览渲染层的父控件
     */
    void setPreviewContainer(ViewGroup containerView);

    /**
     * Returns the current camera as an int identifier.
     */
    int getCameraId();

    /**
     * 设置前置摄像头是否镜像
     */
    void setMirror(boolean mirror);

    /**
     * 设置摄像头聚焦点
     */
    int setFocus(Rect focusRect);

   /**
    * The flag tells the implementation whether the caller is the anchor.
    */
   void  resetRenderService(boolean isAnchor);

    /**
     * Takes an android.graphics.Rect for the preview container; resetPreviewContainerRect is its
     * counterpart.
     */
    void setPreviewContainerRect(Rect rect);

    void resetPreviewContainerRect();

    /**
     * Returns the container view last handed over, if any.
     */
    ViewGroup getPreviewContainer();
}
