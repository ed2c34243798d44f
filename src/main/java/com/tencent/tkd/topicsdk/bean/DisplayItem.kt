package com.tencent.tkd.topicsdk.bean

import java.io.Serializable

/** A photo or video as a post shows it: the media, the file to upload (when it was changed) and a video's cover. */
class DisplayItem(val media: Media) : Serializable {
    var realPath: String = media.filePath
    var coverPath: String = ""
    var initialProgress: Float = 0F
    var coverCaptureMode: VideoCoverInfo.CoverCaptureMode = VideoCoverInfo.CoverCaptureMode.CAPTURE_MODE_ONE
}
