/*
 * Pauses image downloads when a downward fling is faster than one portrait screen height in pixels
 * per second, and resumes them otherwise; returning false leaves RecyclerView to run the fling
 * itself.
 */
package com.tencent.kandian.biz.main.recommend

import androidx.recyclerview.widget.RecyclerView

import com.tencent.kandian.base.image.ImageManager
import com.tencent.kandian.base.util.device.DisplayUtil

class RIJOnFlingListener : RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val maxY: Float = 1.0f * DisplayUtil.getPortraitHeight()
        if (velocityY > 0 && velocityY > maxY) {
            ImageManager.getInstance().pauseDownload()
        } else {
            ImageManager.getInstance().resume()
        }
        return false
    }

}
