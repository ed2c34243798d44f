/*
 * Receives the outcome: cancelled with null, or not cancelled with the cropped parameters.
 */
package com.tencent.kandian.biz.album

import com.tencent.kandian.biz.album.data.PhotoCropParam

interface PickAvatarCallback {
    fun onPickAvatar(cancelled: Boolean, cropParam: PhotoCropParam?)
}
