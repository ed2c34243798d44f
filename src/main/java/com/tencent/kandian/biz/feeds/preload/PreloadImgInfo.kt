package com.tencent.kandian.biz.feeds.preload

import android.util.Pair

import java.net.URL

/**
 * One shared holder, so each make call overwrites the URL and size seen by all callers.
 */
object PreloadImgInfo {
    var url: URL? = null
    var loadSize: Pair<Int, Int>? = null
    fun make(url: URL?, size : Pair<Int, Int>? ) : PreloadImgInfo{
        this.url = url
        this.loadSize = size
        return this
    }
}
