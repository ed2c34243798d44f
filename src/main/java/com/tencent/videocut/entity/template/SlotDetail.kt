/*
 * Describes one template slot as a Parcelable record, and answers whether the slot may be replaced
 * and whether two slots use the same resource.
 */
package com.tencent.videocut.entity.template

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SlotDetail(
    val slotID: String,
    val slotType: Int,
    // 0：不可以替换，1：可以替换
    val isReplace: Int,
    val durationUs: Int,
    val resourceURL: String,
    val desc: String,
    val videoID: String
) : Parcelable {
    /**
     * Only the value 1 counts as replaceable, so any other value gives false, not just 0.
     */
    fun canReplace(): Boolean {
        return isReplace == CAN_REPLACE
    }

    /**
     * Compares only resourceURL, so slots with different IDs or durations still match when they
     * point to the same resource. A null argument gives false.
     */
    fun isSameMaterial(slotDetail: SlotDetail?): Boolean {
        if (null == slotDetail) {
            return false
        }
        return resourceURL == slotDetail.resourceURL
    }

    companion object {
        private const val CAN_NOT_REPLACE = 0
        private const val CAN_REPLACE = 1
    }
}
