package com.tencent.tkd.topicsdk.bean

import java.io.Serializable

/** A photo or video of the device's gallery. Sizes in bytes, duration in milliseconds. */
class Media(val type: MediaType) : Serializable {
    var id: Long = 0
    var filePath: String = ""
    var width: Int = 0
    var height: Int = 0
    var sizeByte: Long = 0
    var durationMs: Long = 0
}
