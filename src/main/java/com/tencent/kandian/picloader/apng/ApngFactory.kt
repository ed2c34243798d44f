package com.tencent.kandian.picloader.apng

import android.os.Bundle
import com.tencent.image.ApngImage
import com.tencent.image.URLDrawable
import com.tencent.kandian.log.QLog

/**
 * Makes the URLDrawable that plays an animated PNG from its address with the given options.
 */
class ApngFactory {

    /**
     * Null when the address can't be loaded at all. A picture loaded before is there at once and
     * its listener hears of it before this returns.
     */
    fun getApngURLDrawable(url: String, options: ApngOptions): URLDrawable? {
        val urlOptions = URLDrawable.URLDrawableOptions.obtain().apply {
            mLoadingDrawable = options.loadingDrawable
            mRequestWidth = options.requestWidth
            mRequestHeight = options.requestHeight
            mUseApngImage = true
            mExtraInfo = Bundle().apply { putInt(ApngImage.KEY_LOOP, options.loop) }
        }
        val drawable = try {
            URLDrawable.getDrawable(url, urlOptions)
        } catch (e: Exception) {
            QLog.e(TAG, "getApngURLDrawable $url", e)
            return null
        }
        val listener = options.loadListener ?: return drawable
        if (drawable.status == URLDrawable.SUCCESSED) {
            listener.onLoadSuccessed(drawable)
        } else {
            drawable.setURLDrawableListener(listener)
        }
        return drawable
    }

    companion object {
        private const val TAG = "ApngFactory"
    }
}
