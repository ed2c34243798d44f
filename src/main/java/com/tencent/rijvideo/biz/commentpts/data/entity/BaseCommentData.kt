/*
 * Base type for comment items that are list entries, parcelable and PTS info, with cloning
 * disabled.
 */
package com.tencent.rijvideo.biz.commentpts.data.entity

import android.os.Parcelable
import com.example.tpdatalibrary.data.entity.BaseItemData
import com.tencent.rijvideo.common.BasePtsInfo

abstract class BaseCommentData : BaseItemData(), Parcelable, BasePtsInfo {

    /**
     * Returns null, so no copy is made unless a subclass overrides this.
     */
    override fun clone() : BaseItemData? {
        return null
    }
}
