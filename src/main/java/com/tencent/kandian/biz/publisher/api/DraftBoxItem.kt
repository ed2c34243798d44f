/*
 * Holds a draft's title, media width and height, and cover path, defaulting to empty or zero.
 */
package com.tencent.kandian.biz.publisher.api

data class DraftBoxItem(
    var title: String = "",
    var mediaWidth: Int = 0,
    var mediaHeight: Int = 0,
    var mediaCoverPath: String = ""
)
