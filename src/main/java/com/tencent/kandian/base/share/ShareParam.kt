/*
 * Carries the content, source page and ids of one share, and is read by the sheet processor and by
 * result reporting.
 */
package com.tencent.kandian.base.share

import android.os.Bundle
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * K点分享参数，需设置基本的title，shareUrl等内容
 */
class ShareParam {
    var shareType = 0

    /**
     * This is one of the SHARE_FROM_* codes, and it is reported as from_page.
     */
    var from = 0
    var shareUrl: String = ""
    var coverImageUrl: String = ""

    var title: String = ""
    var desc: String = ""

    var uin: String = ""
    var articleId: String = ""
    var rowkey: String = ""

    var extra: Bundle = Bundle()  // 需要单独存储的额外信息
    var articleInfo: AbsBaseArticleInfo? = null

}
