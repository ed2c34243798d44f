package com.tencent.kandian.picloader.apng

import android.graphics.drawable.Drawable
import com.tencent.image.URLDrawable

/**
 * How an animated PNG is asked for: the size wanted, what shows while it loads, how many times it
 * plays (0: as many as the file says) and who hears how the load ends.
 */
class ApngOptions {
    var loadingDrawable: Drawable? = null
    var requestWidth: Int = 0
    var requestHeight: Int = 0
    var loop: Int = 0
    var loadListener: URLDrawable.URLDrawableListener? = null
}
