package com.tencent.kandian.biz.debug.comment

import com.tencent.kandian.biz.viola.utils.ViolaBizUtils
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONObject

/** The sample article the comment debug pages open their comment lists on. */
object MockData {
    const val jsonString = "{\"rowKey\":\"1265e75c9a062252\",\"articleID\":2050772869,\"title\":\"评论调试文章\"," +
        "\"articleContentUrl\":\"https://articles.example/article/1265e75c9a062252.html\",\"channelID\":0}"

    fun getExampleArticleInfo(): AbsBaseArticleInfo = ViolaBizUtils.createArticleInfo(JSONObject(jsonString))
}
