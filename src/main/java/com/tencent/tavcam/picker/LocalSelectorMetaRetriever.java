/*
 * Keeps one MediaMetadataRetriever behind the instance lock, so create, setDataSource,
 * extractMetadata and release never overlap across threads. The intended order is create,
 * setDataSource, any number of extractMetadata calls, then release. Calls made before create or
 * after release only log, and extractMetadata returns null in that case. Errors from the platform
 * retriever are logged, not thrown, so a bad path shows up only as null metadata.
 */
package com.tencent.tavcam.picker;

import android.media.MediaMetadataRetriever;

import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;

import java.io.IOException;

public class LocalSelectorMetaRetriever {

    private static final String TAG = "LocalSelectorMetaRetriever";
    private MediaMetadataRetriever mMediaMetadataRetriever;

    @Nullable
    private MediaMetadataRetriever getInnerRetriever() {
        return mMediaMetadataRetriever;
    }

    public void create() throws IOException {
        synchronized (this) {
            // Releases any earlier retriever first, so calling create again replaces it instead of
            // leaving the old one open.
            release();

            mMediaMetadataRetriever = new MediaMetadataRetriever();
            Logger.i(TAG, "create mMediaMetadataRetriever");
        }
    }

    public boolean isFormatSupported() {
        synchronized (this) {
            // Only reports whether a retriever currently exists; no media format is checked.
            return mMediaMetadataRetriever != null;
        }
    }

    public void setDataSource(String path) {
        synchronized (this) {
            MediaMetadataRetriever retriever = getInnerRetriever();
            if (retriever == null) {
                Logger.i(TAG, "retriever has released");
                return;
            }

            try {
                retriever.setDataSource(path);
            } catch (Throwable throwable) {
                Logger.d(TAG, throwable.toString());
            }
        }
    }

    public String extractMetadata(int key) {
        synchronized (this) {
            MediaMetadataRetriever retriever = getInnerRetriever();
            if (retriever == null) {
                Logger.i(TAG, "retriever has released");
                return null;
            }

            try {
                return retriever.extractMetadata(key);
            } catch (Throwable throwable) {
                Logger.d(TAG, throwable.toString());
            }
            return null;
        }
    }

    public void release() throws IOException {
        synchronized (this) {
            if (mMediaMetadataRetriever != null) {
                mMediaMetadataRetriever.release();
                // Cleared so later calls take the released branch, and a second release does
                // nothing.
                mMediaMetadataRetriever = null;
                Logger.i(TAG, "release mMediaMetadataRetriever");
            }
        }
    }

}
