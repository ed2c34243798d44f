/*
 * Carries what is needed to open a comment panel: the article, optional video and reference views,
 * background colour, slide-down flag, comment IDs, entry mode and anchor data.
 * CommentListFragment.updateData reads the article, the IDs and the anchor, and builds an anchor
 * from the IDs when none is set.
 */
package com.tencent.kandian.biz.comment.list

import android.view.View

import com.tencent.kandian.biz.comment.data.AnchorData
import com.tencent.kandian.biz.viola.components.video.VVideoView
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * Only anchorData is a var, so it alone can be replaced after construction.
 */
data class CommentOpenParams(
    val articleInfo: AbsBaseArticleInfo,

    val videoView: VVideoView? = null,

    val refView: View? = null,

    val bgColor: Int? = null,

    val isSlideDown: Boolean = false,

    val mainCommentID: String? = null,

    val subCommentId: String? = null,

    val entry: Int? = CommentEntry.ENTRY_VIDEO,

    var anchorData: AnchorData? = null,
) {
    /**
     * Takes a non-null bgColor, fixes both comment IDs to null and entry to ENTRY_VIDEO, and
     * leaves anchorData at its default of null.
     */
    constructor(
        articleInfo: AbsBaseArticleInfo,
        videoView: VVideoView?,
        refView: View?,
        bgColor: Int,
        isSlideDown: Boolean
    ) : this(
        articleInfo = articleInfo,
        videoView = videoView,
        refView = refView,
        bgColor = bgColor,
        isSlideDown = isSlideDown,
        mainCommentID = null,
        subCommentId = null,
        entry = CommentEntry.ENTRY_VIDEO
    )
}
