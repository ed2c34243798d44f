package com.tencent.tkd.topicsdk.bean

import java.io.Serializable

/** A photo or video as a post shows it: the media, the file to upload (when it was changed) and a video's cover. */
class DisplayItem(val media: Media) : Serializable {
    /** The cropped or merged copy of a video, "" when there is none. */
    var mergePath: String = ""
    /** The file to upload: the merged copy when there is one, else the media itself. */
    val realPath: String
        get() = mergePath.ifEmpty { media.filePath }
    var fromPage: VideoCoverInfo.CoverFrom = VideoCoverInfo.CoverFrom.FROM_DEFAULT
    var coverPath: String = ""
    var initialProgress: Float = 0F
    var coverCaptureMode: VideoCoverInfo.CoverCaptureMode = VideoCoverInfo.CoverCaptureMode.CAPTURE_MODE_ONE
}
