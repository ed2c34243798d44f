/*
 * Watches MediaStore for changes and turns each changed URI into one of two listener callbacks. A
 * URI containing the watched MIME type string is reported at once as an added item. Any other URI
 * under the external media root restarts a 300 ms timer on a handler, and the listener is asked to
 * check for deletions only when that timer fires. The handler holds the observer weakly, so a
 * pending message does not keep it alive.
 */
package com.tencent.tavcam.picker;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;

import java.lang.ref.WeakReference;

/**
 * 可以监听 MediaStore 数据库变化的一个工具类
 */

public class MediaUpdateObserver extends ContentObserver {

    private static final String TAG = "MediaUpdateObserver";

    // Handler 消息定义
    private static final int CHECK_NULLABLE = 1;
    // 更新之后的延迟时间
    private static final int DELAY_MS = 300;

    // MediaStore 中图片与视频的公用的 Uri
    private static final String MEDIA_CONTENT = "content://media/external";
    // 目前监听的 MimeType 类型
    private final String mMimeType;
    // 处理 Handler 任务
    private final MediaUpdateHandler mUpdateHandler;
    // 媒体库内容变化的监听器
    private OnMediaChangeListener mListener;

    /**
     * 媒体库内容变化的回调
     */
    public interface OnMediaChangeListener {
        /**
         * Receives the exact changed URI, on whichever thread delivers onChange.
         */
        void onMediaAdd(@NonNull Uri uri);

        /**
         * Runs on the handler's looper once a burst of changes has settled.
         */
        void onMediaCheckDelete();
    }

    // handler 定义
    public static class MediaUpdateHandler extends Handler {

        private final WeakReference<MediaUpdateObserver> mWeakObserver;

        public MediaUpdateHandler(MediaUpdateObserver observer) {
            super();

            mWeakObserver = new WeakReference<>(observer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case CHECK_NULLABLE:
                    // The observer or the listener may be gone by the time the delayed message
                    // runs; if either is null, the check is dropped.
                    if (mWeakObserver.get() != null && mWeakObserver.get().mListener != null) {
                        mWeakObserver.get().mListener.onMediaCheckDelete();
                    }
                    break;
                default:
                    Logger.i(TAG, "handle media update message: " + msg.toString());
            }
        }
    }

    // 构造方法
    public MediaUpdateObserver(@NonNull String mimeType) {
        // With a null handler, onChange runs on the thread that delivers the notification.
        super(null);
        mMimeType = mimeType;
        mListener = null;
        // The no-argument Handler constructor binds to the current thread's looper, so the
        // observer must be created on a thread that has one.
        mUpdateHandler = new MediaUpdateHandler(this);
    }

    public void addOnMediaChangeListener(OnMediaChangeListener listener) {
        // Only one listener is kept; a later call replaces the earlier one, and null turns
        // callbacks off.
        mListener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);

        Logger.i(TAG, "onChange: " + uri.toString() + ", mimeType: - " + mMimeType);

        // uri 中包含 mimeType 时视为新增媒体
        if (uri.toString().contains(mMimeType)) {
            if (mListener != null) {
                mListener.onMediaAdd(uri);
            }
        } else if (uri.toString().contains(MEDIA_CONTENT)) {
            // 其余媒体库变化延时合并处理，避免短时间内的查询请求过多
            if (mUpdateHandler != null) {
                // Clearing pending messages first debounces the updates: five changes 100 ms apart
                // produce a single check 300 ms after the last one.
                mUpdateHandler.removeCallbacksAndMessages(null);
                mUpdateHandler.sendEmptyMessageDelayed(CHECK_NULLABLE, DELAY_MS);
            }
        }
    }
}
