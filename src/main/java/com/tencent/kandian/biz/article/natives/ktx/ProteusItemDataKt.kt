package com.tencent.kandian.biz.article.natives.ktx

import com.tencent.kandian.repo.article.pts.ProteusItemData

fun ProteusItemData.getImageUrl(): String? {
    // only image items (indexing type 2) carry an image url
    if (this.mTextIndexingType != 2) {
        return null
    }
    val url = this.mProteusData?.getString("articleImageUrl") ?: return null
    // Removes the "&tp=webp" parameter from the url before returning it.
    return url.replace("&tp=webp", "")
}
