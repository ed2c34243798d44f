/*
 * Mutable snapshot of one feed's ids and counts. clone is shallow, so the copy shares the like-uin
 * list.
 */
package com.tencent.kandian.base.report

data class FeedsReportData(
    var mFeedsId: Long,
    var mPublishUin: Long,
    var mRptLikeUinList: MutableList<Long>,
    var mLikeTotalCount: Int,
    var mCommentTotalCount: Int,
) : Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
