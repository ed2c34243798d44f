/*
 * Value holder for one image's dimensions, file path and file size, carried in
 * PublishGraphicResultEvent.
 */
package com.tencent.tav.publisher.dispatcher

data class ImageInfo(
    val width: Int,
    val height: Int,
    val filePath: String,
    val fileSizeInBit: Long
)
