package com.tencent.kandian.repo.article

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 文章的话题数据
 */
@Parcelize
data class ArticleTopicInfo(

        @JvmField
        var title : String? = null,

        @JvmField
        var jumpUrl : String? = null,

        @JvmField
        var topicID : Long = 0,

        @JvmField
        var rowKey : String? = null
) : Parcelable
