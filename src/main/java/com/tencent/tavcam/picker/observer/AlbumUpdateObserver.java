/*
 * Watches MediaStore change notifications and turns them into two listener events. A change whose
 * URI mentions images or video fires onAlbumMediaUpdate at once. Any other change under the
 * external media root is debounced through a handler and fires onMediaCheckDelete 300 ms after the
 * last such change. Both paths report to the single listener held in mListener.
 */
package com.tencent.tavcam.picker.observer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.tencent.tavcam.base.common.log.Logger;

import java.lang.ref.WeakReference;

public class AlbumUpdateObserver extends ContentObserver {
    private static final String TAG = "AlbumUpdateObserver";
    private static final String MEDIA_CONTENT = "content://media/external";
    private static final int CHECK_NULLABLE = 1;
    private static final int DELAY_MS = 300;

    public interface OnAlbumChangeListener {
        /**
         * 文件增加
         */
        void onAlbumMediaUpdate();

        /**
         * 文件删除
         */
        void onMediaCheckDelete();
    }

    private OnAlbumChangeListener mListener = null;
    private final AlbumUpdateHandler mUpdateHandler = new AlbumUpdateHandler(this);

    public void addOnAlbumChangeListener(OnAlbumChangeListener listener) {
        mListener = listener;
    }

    public AlbumUpdateObserver() {
        // A null handler makes the system call onChange directly on a binder thread, so the
        // immediate update callback runs off the main thread.
        super(null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        Logger.i(TAG, "onChange: " + uri.toString());
        if (uri.toString().contains("images") || uri.toString().contains("video")) {
            if (null != mListener) {
                mListener.onAlbumMediaUpdate();
            }
        } else if (uri.toString().contains(MEDIA_CONTENT)) {
            if (mUpdateHandler != null) {
                // Removing pending messages first restarts the 300 ms window, so changes at 0, 100
                // and 250 ms produce a single check at 550 ms.
                mUpdateHandler.removeCallbacksAndMessages(null);
                mUpdateHandler.sendEmptyMessageDelayed(CHECK_NULLABLE, DELAY_MS);
            }
        }
    }

    public static class AlbumUpdateHandler extends Handler {

        /**
         * The static handler holds the observer only weakly, so a queued message does not keep it
         * alive; if the observer has been collected, the check is skipped.
         */
        private final WeakReference<AlbumUpdateObserver> mWeakObserver;

        public AlbumUpdateHandler(AlbumUpdateObserver observer) {
            mWeakObserver = new WeakReference<>(observer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHECK_NULLABLE:
                    if (mWeakObserver.get() != null && mWeakObserver.get().mListener != null) {
                        mWeakObserver.get().mListener.onMediaCheckDelete();
                    }
                    break;
                default:
                    Logger.i(TAG, "handle album update message: " + msg.toString());
                    break;
            }
        }
    }
}
