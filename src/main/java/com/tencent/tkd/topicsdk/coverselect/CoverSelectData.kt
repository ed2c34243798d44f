package com.tencent.tkd.topicsdk.coverselect

import java.io.Serializable

/** The cover chosen on the cover page: the picture, the tab it came from, its frame and ratio; and the video it is for. */
class CoverSelectData : Serializable {
    var videoPath: String = ""
    var coverPath: String = ""
    var coverFromTab: Int = 0
    var initialProgress: Float = 0F
    var coverRatio: Float = 0F
}
