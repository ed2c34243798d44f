/*
 * Bundles an article's social counts and flags, optional topic tags, JSON data keyed by string,
 * module info keyed by integer, and a business flag with its text into one value.
 */
package com.tencent.kandian.repo.article

import android.util.SparseArray
import org.json.JSONObject

/**
 * Every property is a val, yet the map stays mutable, so editing its contents after construction
 * changes the generated equals and hashCode.
 */
data class ArticleRichInfo(
    val biuCount: Long,
    val likeCount: Int,                                //点赞数
    val isLike: Boolean,                              //是否已点赞
    val hasCoin: Boolean,                             //是否投币
    val coinNumber: Int,                              //投币数量
    val shareCount: Long,                              //分享数量
    val topicTagList: List<ArticleTopicInfo>?, //topic list
    val dynamicJsonData: MutableMap<String, JSONObject>,// 动态数据 <data_key, JSONData>
    val updateModuleInfos: SparseArray<ModuleInfo>,
    val busiFlag: Int,               // 业务定制标记
    val busiInfo: String,            // 业务定制信息
)
