/*
 * Throttles media-store change notifications for an IMediaFetcherListener. A change is dropped if
 * it comes within two seconds of the last accepted one (or of construction). Otherwise the time is
 * recorded and onMediaUpdated is posted to run two seconds later.
 */
package com.tencent.videocut.picker.observer

import android.database.ContentObserver
import android.net.Uri
import com.tencent.logger.Logger
import com.tencent.videocut.picker.interfaces.IMediaFetcherListener
import com.tencent.videocut.utils.TimeUtils
import com.tencent.videocut.utils.thread.ThreadUtils

class MediaObserver(private val updateListener: IMediaFetcherListener) : ContentObserver(null) {

    /**
     * 记录上一次media发生变化的时间，触发节流
     */
    private var lastChangeTime = TimeUtils.currentTimeUs()

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        val current = TimeUtils.currentTimeUs()

        // Example: accepted at 0 s, a change at 1.5 s is dropped, and one at 2.5 s passes.
        if (current - lastChangeTime <= DELAY_US) {
            return
        }
        lastChangeTime = current
        Logger.d(TAG, "local media changed Uri $uri")
        // The listener is called about 2 s after the accepted change.
        ThreadUtils.postDelayed({ updateListener.onMediaUpdated() }, TimeUtils.usToMs(DELAY_US))
    }

    companion object {
        private const val TAG = "MediaObserver"
        private const val DELAY_US = 2 * 1000 * 1000L
    }
}
