package com.tencent.tkd.topicsdk.publisharticle.draft

import com.tencent.tkd.topicsdk.bean.DraftArticleInfo

/** A draft in the draft box under its key, with the time it was saved. */
class DraftBoxItem(val key: Long, val timestamp: Long, val draftArticleInfo: DraftArticleInfo)
