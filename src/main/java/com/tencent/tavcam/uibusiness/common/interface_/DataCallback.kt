/*
 * Declares the callbacks that camera UI code uses to push recording settings and data to its host
 * and to query its recording and draft state.
 */
package com.tencent.tavcam.uibusiness.common.interface_

import com.tencent.tavcam.base.render.model.IData

interface DataCallback {
    fun setRecordMaxDuration(duration: Long)
    fun setRecordVideoSize(width: Int, height: Int)
    fun updateData(data: IData)
    fun showToast(tips: String)
    fun hasRecordSegment(): Boolean
    fun getDraftId(): String
    fun hideBottomPopBar()
}
