/*
 * Declares a singleton object whose only member is a private tag string.
 */
package com.tencent.tkd.topicsdk.videoprocess.mediacodec.merge

object VideoUtils {

    private const val TAG = "VideoTrimmer"

}
