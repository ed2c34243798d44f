/*
 * Provides the base view holder for rows in the native article detail list. It holds the bound
 * data, text styling defaults and a click listener. Subclasses must implement the three-argument
 * bindData. Callers go through refresh, which stores the new data and then picks the full or
 * payload bind.
 */
package com.tencent.kandian.biz.article.natives

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.repo.article.BaseData
import kotlin.jvm.JvmField

abstract class BaseItemViewHolder(
    @JvmField
    val itemView: View,
    @JvmField
    var data: BaseData
) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var textSize = 0f

    @JvmField
    var textColor = 0

    @JvmField
    var rowSpace = 14f

    @JvmField
    var segmentSpace = 16

    @JvmField
    var textMarginSide = 18

    var clickListener: ArticleDetailNativeListAdapter.OnClickListener? = null

    abstract fun bindData(
        oldData: BaseData?,
        newData: BaseData?,
        isVirtualCall: Boolean
    )

    /**
     * By default a payload bind does nothing, so subclasses that do not override this ignore
     * partial updates.
     */
    open fun bindData(
        oldData: BaseData?,
        newData: BaseData?,
        isVirtualCall: Boolean,
        changePayload: List<Any>
    ) {
    }

    fun refresh(
        oldData: BaseData?,
        newData: BaseData,
        isVirtualCall: Boolean,
        changePayload: List<Any>? = null
    ) {
        // data is assigned before binding, so inside either bindData, data already equals newData.
        this.data = newData
        // Only a null payload gives a full bind; any non-null list, even an empty one, goes to the
        // payload overload.
        if (changePayload == null) {
            bindData(oldData, newData, isVirtualCall)
        } else {
            bindData(oldData, newData, isVirtualCall, changePayload)
        }
    }

    fun setOnClickListener(onClickListener: ArticleDetailNativeListAdapter.OnClickListener) {
        clickListener = onClickListener
    }
}
