/*
 * Reads metadata for one media bean on a private background thread so the caller is not blocked.
 * startDecoder stores the retriever and the current bean and, unless the bean is already marked as
 * decoded, startDecode creates the handler thread on first use and posts a runnable. The runnable
 * fills the bean through MediaPickerUtils.buildMediaMetadata only if that bean is still the
 * current one when it runs. At most one runnable is tracked at a time, and releaseThread stops the
 * thread.
 */
package com.tencent.tavcam.picker;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;

/**
 * 视频解码类，用于获取视频的相关 meta 信息
 */

public class SelectorVideoDecoder {

    private static final String TAG = "SelectorVideoDecoder";
    /**
     * Written on the decode thread and read from others, hence volatile.
     */
    private volatile boolean mHasDecodeMeta;
    private Handler handler;
    private HandlerThread handlerThread;
    private LocalSelectorMetaRetriever mMediaMetadataRetriever;
    private TinLocalImageInfoBean mImageInfo;
    private SelectorVideoDecoderRunnable mDecodeRunnable;

    public class SelectorVideoDecoderRunnable implements Runnable {
        public final TinLocalImageInfoBean mPendingImageInfo;

        public SelectorVideoDecoderRunnable(TinLocalImageInfoBean pendingImageInfo) {
            mPendingImageInfo = pendingImageInfo;
        }

        @Override
        public void run() {
            // The current bean may have changed while this task waited; a stale task exits without
            // decoding and clears the slot so a new task can be posted.
            if (mPendingImageInfo == null || !mPendingImageInfo.equals(mImageInfo)) {
                mDecodeRunnable = null;
                return;
            }
            MediaPickerUtils.buildMediaMetadata(mMediaMetadataRetriever, mPendingImageInfo);
            mHasDecodeMeta = true;
            mDecodeRunnable = null;
        }
    }

    /**
     * 取消解码
     */
    private void cancelDecode() {
        mDecodeRunnable = null;
    }

    private void initThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("SelectorVideoDecoder" + this.hashCode());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    private void startDecode() {
        initThread();
        // While a task is still queued, no second one is posted; the queued task checks the
        // current bean when it runs.
        if (mDecodeRunnable != null) {
            return;
        }
        cancelDecode();
        if (mImageInfo == null) {
            return;
        }
        mDecodeRunnable = new SelectorVideoDecoderRunnable(mImageInfo);
        handler.post(mDecodeRunnable);
    }

    /**
     * 回收异步解码线程
     */
    public void releaseThread() {
        if (handlerThread != null) {
            // quitSafely lets tasks already due finish; handler is cleared so the next startDecode
            // builds a new thread.
            handlerThread.quitSafely();
            handlerThread = null;
            handler = null;
        }
    }

    /**
     * 开始解码
     */
    public void startDecoder(LocalSelectorMetaRetriever localSelectorMetaRetriever, @Nullable TinLocalImageInfoBean imageInfo) {
        mMediaMetadataRetriever = localSelectorMetaRetriever;
        mImageInfo = imageInfo;
        // A bean already flagged hasDecodeMeta is not decoded again; for a null bean, startDecode
        // creates the thread and then returns without posting.
        mHasDecodeMeta = mImageInfo != null && mImageInfo.hasDecodeMeta;
        if (!mHasDecodeMeta) {
            startDecode();
        }
    }
}
