package com.tencent.tkd.topicsdk.adapter.utils

import androidx.exifinterface.media.ExifInterface
import com.tencent.tkd.topicsdk.bean.LocationInfo

object PublishGraphicLocationUtils {
    /** The place where a photo was taken, from its EXIF GPS tags; null when it has none or can't be read. */
    fun requireLocationInfoFromPic(path: String): LocationInfo? {
        val latLong = try {
            ExifInterface(path).latLong
        } catch (e: Exception) {
            null
        } ?: return null
        return LocationInfo().apply {
            latitude = latLong[0]
            longitude = latLong[1]
        }
    }
}
