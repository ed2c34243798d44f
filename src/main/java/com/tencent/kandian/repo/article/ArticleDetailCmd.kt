/*
 * Groups compile-time constants: three oidbv2 command strings for article content, rich media and
 * share data, plus the recommendation URL.
 */
package com.tencent.kandian.repo.article

object ArticleDetailCmd {
    // 文章页内容信息
    const val CMD_0XAD6 = "oidbv2://0xad6/55"
    // 文章页富媒体内容信息
    const val CMD_0XAD7 = "oidbv2://0xad7/55"
    // 分享数据
    const val CMD_0XB54 = "oidbv2://0xb54/55"

    // 推荐列表
    const val URL_RECOMMEND = "https://cgi.reader.example/reader_article/get_article_recomm?from=native"
}
