/*
 * Implements IArticleDetailRepository as a facade: each override hands its arguments straight to
 * one of four sub-repositories, for article content, rich media info, recommendations or share
 * JSON, and returns that result unchanged. Each sub-repository is built lazily on first use, so a
 * page that never asks for recommendations or share data never creates those objects. The
 * rich-info repository is given the content repository, so both work with one content instance.
 * clearCache reaches only the content repository.
 */
package com.tencent.kandian.repo.article

import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException

/**
 * 资讯阅读页数据请求类
 */
class ArticleDetailRepository : IArticleDetailRepository {

    /**
     * 只负责文章内容信息的拉取
     */
    private val articleContentRepository by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first calls from different
        // coroutines still get this one instance.
        ArticleContentRepository()
    }

    private val articleRichInfoRepository by lazy {
        // Reading articleContentRepository here forces the content repository to be created as
        // soon as rich info is first requested, even if no content call came before.
        ArticleRichInfoRepository(articleContentRepository)
    }

    private val articleRecommendRepository by lazy {
        ArticleRecommendRepository()
    }

    private val articleShareRepository by lazy {
        ArticleShareRepository()
    }

    /**
     * 移除缓存
     */
    override fun clearCache() = articleContentRepository.clearCache()

    /**
     * 获取缓存的文章内容
     */
    override fun getCacheArticleContent(rowKey: String): ArticleContentRsp? =
        articleContentRepository.getCacheArticleContent(rowKey)

    /**
     * 获取文章内容&信息
     */
    override suspend fun getRemoteArticleContent(
        originUrl: String,
        rowKey: String,
        kdId: Long,
        reqType: Ad6ReqType,
    ): ArticleContentRsp? =
        articleContentRepository.getRemoteArticleContent(originUrl, rowKey, kdId, reqType)

    /**
     * 获取文章富媒体信息
     */
    override suspend fun getRemoteArticleRichInfo(
        rowKey: String,
        fetchBusiness: Boolean,
        webDetailInfo: ArticleDetailInfo?,
    ): ArticleRichInfo? =
        articleRichInfoRepository.getRemoteArticleRichInfo(rowKey, fetchBusiness, webDetailInfo)

    /**
     * 获取推荐数据
     */
    override suspend fun getRemoteRecommendData(
        articleId: String,
        rowKey: String,
    ): ArticleRecommendRsp? =
        articleRecommendRepository.getRemoteRecommendData(articleId, rowKey)

    /**
     * 获取分享数据
     */
    @Throws(InvalidProtocolBufferMicroException::class)
    override suspend fun getRemoteShareJson(
        oriUrl: String,
        articleID: String,
        rowKey: String,
        pUin: Long,
        shareActionItem: ShareActionItem,
    ): String? =
        articleShareRepository.getRemoteShareJson(oriUrl, articleID, rowKey, pUin, shareActionItem)
}
