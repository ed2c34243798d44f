/*
 * Contract for a view that shows frames captured from a video: it receives the capture task list
 * on setup and refresh, video metadata, each loaded frame by position and single bitmap updates,
 * and supplies sizes, range and capture interval.
 */
package com.tencent.kandian.biz.viola.components.video.edit;

import android.graphics.Bitmap;

import com.tencent.kandian.biz.viola.components.video.edit.capture.CaptureTask;

import java.util.List;

public interface IVideoCaptureView extends ImageUpdateListener {

    void onPreviewImageListInitialized(List<CaptureTask> taskList);

    void onPreviewImageListRefresh(List<CaptureTask> taskList);

    void onPreviewVideoPrepared(long duration, int rotation, int videoWidth, int videoHeight);

    void onPreviewImageLoaded(int position, CaptureTask task);

    @Override
    void onPreviewImageUpdate(Bitmap previewBitmap);

    void setPreviewImageWidth(int width);

    int getPreviewImageSize();

    public int getVideoEditMaxRange();

    /**
     * 预览每张图片所间隔的时间
     */
    public int getCaptureTime();
}
