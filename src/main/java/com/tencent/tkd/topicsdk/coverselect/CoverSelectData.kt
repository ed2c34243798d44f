package com.tencent.tkd.topicsdk.coverselect

import java.io.Serializable

/** The cover chosen on the cover page: the picture, the tab it came from, its frame and ratio. */
class CoverSelectData : Serializable {
    var coverPath: String = ""
    var coverFromTab: Int = 0
    var initialProgress: Float = 0F
    var coverRatio: Float = 0F
}
