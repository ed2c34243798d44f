/*
 * Fetches an article's details with the 0xad6 SSO command, turns the protobuf reply into an
 * ArticleDetailInfo, splits its HTML into native text and image rows, and keeps the detail and its
 * rows together in a cache keyed by row key. getRemoteArticleContent drives the path: it builds
 * the request, sends it, parses the reply, parses the rows on the IO dispatcher, and then either
 * caches the result or falls back to a webview response. getCacheArticleContent reads the same
 * cache, drops outdated entries and never returns webview articles. The two update methods change
 * an entry only when its row key is already cached.
 */
package com.tencent.kandian.repo.article

import android.text.Html
import android.text.TextUtils
import android.util.SparseArray
import com.tencent.kandian.base.app.getSsoRequest
import com.tencent.kandian.base.util.LRULinkedHashMap
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config525
import com.tencent.kandian.repo.article.pts.ProteusItemData
import com.tencent.kandian.repo.proto.cmd0xad6.oidb_cmd0xad6
import com.tencent.mobileqq.pb.ByteStringMicro
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ArticleContentRepository : IArticleContentRepository {


    /**
     * The capacity comes from the remote Config525 articleDetailCachedSize. Each value is wrapped
     * in an OutDateLimitCacheField, so a read can check isOutDate before using the pair of detail
     * and rows.
     */
    private val mArticleDetailInfoCacheField =
        LRULinkedHashMap<String, OutDateLimitCacheField<Pair<ArticleDetailInfo, List<BaseData>>>>(
            RemoteConfig.get(Config525::class.java).articleDetailCachedSize()
        )

    /**
     * The request type picks which parts are asked for. Normal asks for the article, comments and
     * read count, Preload asks for the article only, and Update asks for comments and read count
     * only. The zip flag is set here, but parseResponseBody checks the returned article's own zip
     * flag rather than assuming the reply is compressed.
     */
    private fun build0xad6RequestBody(
        originUrl: String,
        rowKey: String,
        kdId: Long,
        reqType: Ad6ReqType
    ): ByteArray {
        val reqBody = oidb_cmd0xad6.ReqBody()
        reqBody.msg_client.set(oidb_cmd0xad6.Client().also {
            it.bytes_version.set(ByteStringMicro.copyFromUtf8("3.2.6"))
            it.uint32_type.set(1)
        })
        reqBody.msg_req_article.set(oidb_cmd0xad6.ReqArticle().also {
            it.bytes_row_key.set(ByteStringMicro.copyFromUtf8(rowKey))
            // With an empty originUrl the url field stays unset, so the row key alone identifies
            // the article.
            if (!TextUtils.isEmpty(originUrl)) {
                it.bytes_url.set(ByteStringMicro.copyFromUtf8(originUrl))
            }
            it.uint32_zip.set(1)
            it.uint64_public_uin.set(kdId)
            it.uint64_prev_version.set(0L)
        })
        when (reqType) {
            Ad6ReqType.Normal -> {
                //need article content
                reqBody.uint32_article.set(1)
                reqBody.uint32_comment.set(1)
                reqBody.uint32_read_count.set(1)
            }

            Ad6ReqType.Preload -> {
                reqBody.uint32_article.set(1)
                reqBody.uint32_comment.set(0)
                reqBody.uint32_read_count.set(0)
            }

            Ad6ReqType.Update -> {
                //don't need article content
                reqBody.uint32_article.set(0)
                reqBody.uint32_comment.set(1)
                reqBody.uint32_read_count.set(1)
            }
        }

        return reqBody.toByteArray()
    }

    /**
     * Copies the common info, cover, content URL, HTML and counters out of the reply. The HTML is
     * decompressed first when the article is marked as zipped.
     */
    private fun parseResponseBody(data: ByteArray?,reqType: Ad6ReqType): ArticleDetailInfo {

        val articleDetailInfo = ArticleDetailInfo()
        val rspBody = oidb_cmd0xad6.RspBody().mergeFrom(data)
        (rspBody.msg_rsp_article.get() as oidb_cmd0xad6.RspArticle).also {
            (it.msg_article.get() as oidb_cmd0xad6.Article).also { article ->
                (article.msg_article_common.get() as oidb_cmd0xad6.ArticleCommonInfo).also { commonInfo ->
                    articleDetailInfo.title = commonInfo.bytes_title.get().toStringUtf8()
                    articleDetailInfo.desc = commonInfo.bytes_desc.get().toStringUtf8()
                    articleDetailInfo.accountName =
                        commonInfo.bytes_account_name.get().toStringUtf8()
                    articleDetailInfo.accountIcon =
                        commonInfo.bytes_account_icon.get().toStringUtf8()
                    articleDetailInfo.accountAuthor =
                        commonInfo.bytes_account_author.get().toStringUtf8()
                    articleDetailInfo.publicTime = commonInfo.bytes_date.get().toStringUtf8()
                    articleDetailInfo.shareWord =
                        commonInfo.bytes_share_words.get().toStringUtf8()
                    articleDetailInfo.rowKey = commonInfo.bytes_row_key.get().toStringUtf8()
                    articleDetailInfo.flag = commonInfo.uint32_article_flag.get()
                    articleDetailInfo.tags = commonInfo.bytes_tags.get().toStringUtf8()
                    articleDetailInfo.articleId = commonInfo.bytes_article_id.get().toStringUtf8()
                    articleDetailInfo.pUin = commonInfo.uint64_public_uin.get()
                    articleDetailInfo.mProteusJsonData =
                        commonInfo.bytes_proteus_json_data.get().toStringUtf8()
                    articleDetailInfo.articleSource = commonInfo.uint32_source.get()
                    articleDetailInfo.useWebView = rspBody.bool_use_webview.get()
                    // The smart cover image wins. The plain cover_url is used only when the smart
                    // one is empty, and with no cover message mArticleCoverUrl keeps its default.
                    if (commonInfo.msg_cover.has()) {
                        (commonInfo.msg_cover.get() as oidb_cmd0xad6.ArticleCover).also { cover ->
                            articleDetailInfo.mArticleCoverUrl =
                                cover.bytes_smart_coverimg.get().toStringUtf8()
                            if (TextUtils.isEmpty(articleDetailInfo.mArticleCoverUrl)) {
                                articleDetailInfo.mArticleCoverUrl =
                                    cover.bytes_cover_url.get().toStringUtf8()
                            }
                        }
                    }

                    if (commonInfo.bytes_original_url.has()) {
                        articleDetailInfo.articleContentUrl =
                            commonInfo.bytes_original_url.get().toStringUtf8()
                    }
                    // original_url wins. For example, an original_url that is present but empty
                    // still lets article_url fill articleContentUrl.
                    if (commonInfo.bytes_article_url.has() && articleDetailInfo.articleContentUrl.isNullOrEmpty()) {
                        articleDetailInfo.articleContentUrl =
                            commonInfo.bytes_article_url.get().toStringUtf8()
                    }
                }
                (rspBody.msg_ext_info.get() as oidb_cmd0xad6.ArticleExtInfo).also { extraInfo ->
                    //是否是 zip 数据
                    val isZipResult: Boolean = article.uint32_zip.get() == 1
                    // unCompressBody returns an empty array when it fails, so a broken zip leaves
                    // articleContent at its default instead of setting an empty string.
                    if (isZipResult) {//如果是zip 数据，进行解压
                        val unCompressData =
                            unCompressBody(article.bytes_html.get().toByteArray())
                        if (unCompressData != null && unCompressData.isNotEmpty()) {
                            articleDetailInfo.articleContent = String(unCompressData, Charset.forName("UTF-8"))
                        }
                    } else {
                        articleDetailInfo.articleContent = article.bytes_html.get().toStringUtf8()
                    }

                    articleDetailInfo.articleReadCnt = extraInfo.uint64_read_count.get()
                    articleDetailInfo.commentCnt = extraInfo.uint64_comment.get()
                    articleDetailInfo.commentJumpUrl =
                        extraInfo.bytes_comment_url.get().toStringUtf8()
                }
                // A Preload request did not ask for comments or read count, so it is flagged here
                // for a later dynamic-data update.
                articleDetailInfo.needUpdateDynamicData = reqType == Ad6ReqType.Preload
                articleDetailInfo.isFavorite = false
            }
        }
        return articleDetailInfo
    }

    private suspend fun parseArticleList(articleDetailInfo: ArticleDetailInfo): List<BaseData> {
        // The list parse runs inside withContext on the Dispatchers.IO context, not on the caller's
        // context.
        return withContext(Dispatchers.IO, parseArticleListBlock(articleDetailInfo))
    }

    /**
     * The article's HTML (articleContent) as the rows of the native page, in their order: each picture (`<img src>`)
     * an image row, the text between them a text row per paragraph (block tags and line breaks end a paragraph).
     */
    private fun parseArticleListBlock(articleDetailInfo: ArticleDetailInfo): suspend CoroutineScope.() -> List<BaseData> = {
        val html = articleDetailInfo.articleContent.orEmpty()
        val list = ArrayList<BaseData>()
        var textStart = 0
        for (img in IMG_TAG.findAll(html)) {
            // The HTML between the previous picture (or the start) and this img tag becomes text
            // rows, so text and pictures stay in page order.
            addTextRows(list, html.substring(textStart, img.range.first))
            // The next text run starts right after this tag. This is set before the src check, so
            // an img with no usable src is dropped entirely and adds no row.
            textStart = img.range.last + 1
            // Only a quoted, non-empty src counts. For example, <img src=x.jpg> without quotes
            // does not match IMG_SRC and is skipped.
            val src = IMG_SRC.find(img.value)?.groupValues?.get(1)?.takeIf { it.isNotEmpty() } ?: continue
            list.add(ProteusItemData(BaseData.TYPE_IMG).apply {
                mModuleType = 1
                mTextIndexingType = 2
                // Html.fromHtml decodes entities in the src, so a value such as a.jpg?x=1&amp;y=2
                // is stored with a real &.
                mProteusData = JSONObject().put(KEY_STYLE_ID, STYLE_IMAGE).put("articleImageUrl", Html.fromHtml(src, Html.FROM_HTML_MODE_LEGACY).toString())
            })
        }
        addTextRows(list, html.substring(textStart))
        list
    }

    /**
     * Block-closing tags are turned into <br> so that Html.fromHtml gives a newline there. For
     * example, <p>a</p><p>b</p> yields "a\nb" and becomes two rows, while segments that are blank
     * after trimming add no row.
     */
    private fun addTextRows(list: MutableList<BaseData>, htmlPart: String) {
        val text = Html.fromHtml(BLOCK_END.replace(htmlPart, "<br>"), Html.FROM_HTML_MODE_LEGACY).toString()
        text.split('\n').map { it.trim() }.filter { it.isNotEmpty() }.forEach { paragraph ->
            list.add(ProteusItemData(BaseData.TYPE_NORMAL_TEXT).apply {
                mModuleType = 1
                mTextIndexingType = 1
                mProteusData = JSONObject().put(KEY_STYLE_ID, STYLE_TEXT).put("articleText", paragraph)
            })
        }
    }

    /**
     * An empty row key is reported and nothing is stored. A non-empty key overwrites any earlier
     * entry with a new wrapper.
     */
    private fun saveToCache(
        rowKey: String,
        articleDetailInfo: ArticleDetailInfo,
        articleContentList: List<BaseData>
    ) {
        if (rowKey.isEmpty()) {
            QLog.eWithReport(TAG, "saveToCache, rowKey is empty")
            return
        }
        mArticleDetailInfoCacheField[rowKey] =
            OutDateLimitCacheField(Pair(articleDetailInfo, articleContentList))
    }

    /**
     * An outdated entry is removed and null is returned. A webview article or an empty wrapper
     * also returns null but stays cached. A hit is returned with its webview flag false.
     */
    override fun getCacheArticleContent(rowKey: String): ArticleContentRsp? {
        mArticleDetailInfoCacheField[rowKey]?.let {
            if (it.isOutDate()) {
                mArticleDetailInfoCacheField.remove(rowKey)
                return null
            } else {
                //用webview渲染的文章直接不用缓存
                it.get()?.let { cacheContent ->
                    if (!cacheContent.first.useWebView) {
                        return ArticleContentRsp(false, cacheContent.first, cacheContent.second)
                    }
                }
            }
        }
        return null
    }

    /**
     * Any failure, or a parse that yields no rows, becomes a webview response for originUrl. Only
     * a reply with at least one row is cached.
     */
    override suspend fun getRemoteArticleContent(
        originUrl: String,
        rowKey: String,
        kdId: Long,
        reqType: Ad6ReqType
    ): ArticleContentRsp {
        QLog.i(TAG, "getRemoteArticleContent originUrl:$originUrl rowKey=$rowKey kdId:$kdId reqType:$reqType")
        val reqBody = build0xad6RequestBody(originUrl, rowKey, kdId, reqType)
        val cmdRequest = getSsoRequest().sendCmdRequestAsync("oidbv2://0xad6/55", reqBody)
        val code = cmdRequest.code
        val data = cmdRequest.data
        val msg = cmdRequest.msg
        // Success needs code 0 and a non-empty payload. A null or empty payload takes the error
        // branch even when code is 0.
        if (code == 0 && data != null && data.isNotEmpty()) {
            QLog.i(TAG, "getRemoteArticleContent success")
            parseResponseBody(data, reqType).let { articleDetailInfo ->
                parseArticleList(articleDetailInfo).let {
                    // No rows means the HTML held no text or usable pictures, so native rendering
                    // is abandoned and nothing is cached.
                    return if (it.isEmpty()) {
                        QLog.eWithReport(TAG,"parse article list error, force use webView")
                        useWebViewContentRsp(originUrl)
                    } else {
                        saveToCache(rowKey, articleDetailInfo, it)
                        // The server's useWebView is passed through and the entry is cached even
                        // when it is true. getCacheArticleContent then refuses to serve such
                        // entries.
                        ArticleContentRsp(articleDetailInfo.useWebView, articleDetailInfo, it)
                    }
                }
            }
        } else {
            QLog.eWithReport(TAG,"getRemoteArticleContent error, code=" + code + ", errMsg=" + msg + ", data=" + data)
            return useWebViewContentRsp(originUrl)
        }
    }


    /**
     * The fallback carries only useWebView=true and the URL, with no rows, so callers load the
     * page in a webview.
     */
    private fun useWebViewContentRsp(originUrl: String?): ArticleContentRsp {
        val articleDetailInfo = ArticleDetailInfo()
        articleDetailInfo.useWebView = true
        articleDetailInfo.articleContentUrl = originUrl
        val articleContentList = emptyList<BaseData>()
        return ArticleContentRsp(true, articleDetailInfo, articleContentList)
    }

    /**
     * A null input returns null, a read error returns an empty array, and success returns the
     * whole inflated body. The gzip stream is read in 1024-byte chunks until read gives -1.
     */
    private fun unCompressBody(zipBytes: ByteArray?): ByteArray? {
        if (zipBytes == null) {
            return null
        }
        try {
            val inputStream = ByteArrayInputStream(zipBytes)
            val outputStream = ByteArrayOutputStream()
            GZIPInputStream(inputStream).use { gzipInputStream ->
                val buffer = ByteArray(1024)
                var len: Int
                while (gzipInputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
            }
            val unzipBody: ByteArray = outputStream.toByteArray()
            return unzipBody
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return byteArrayOf()
    }

    /**
     * Empties the whole cache. Entries are then refetched remotely.
     */
    override fun clearCache() {
        mArticleDetailInfoCacheField.clear()
    }

    /**
     * 更新文章富信息，包括点赞状态，biu、点赞、转发次数，动态模块信息
     */
    fun updateCacheArticleRichInfo(rowKey: String, articleRichInfo: ArticleRichInfo) {
        // Does nothing unless the row key is cached and its wrapper still holds a value. Otherwise
        // it changes the cached ArticleDetailInfo in place, so every holder of that same object
        // sees the new counts.
        val articleContent: Pair<ArticleDetailInfo, List<BaseData>> =
            mArticleDetailInfoCacheField[rowKey]?.get() ?: return
        val articleDetailInfo = articleContent.first
        articleDetailInfo.biuCnt = articleRichInfo.biuCount
        articleDetailInfo.likeCnt = articleRichInfo.likeCount
        //动态模块数据
        articleDetailInfo.mDynamicJsonData.putAll(articleRichInfo.dynamicJsonData)
        articleDetailInfo.isLiked = articleRichInfo.isLike
        // Module infos, unlike the dynamic data, are replaced as a whole: cleared, then copied key
        // by key in SparseArray index order.
        articleDetailInfo.mUpdateModuleInfos.clear()
        val updateModuleInfos: SparseArray<ModuleInfo> = articleRichInfo.updateModuleInfos
        for (i in 0 until updateModuleInfos.size()) {
            articleDetailInfo.mUpdateModuleInfos.append(
                updateModuleInfos.keyAt(i),
                updateModuleInfos.valueAt(i)
            )
        }
        articleDetailInfo.shareCnt = articleRichInfo.shareCount
        articleDetailInfo.mBusinessCashFlag = articleRichInfo.busiFlag
        articleDetailInfo.mBusinessCashInfo = articleRichInfo.busiInfo
        articleDetailInfo.hasCoined = articleRichInfo.hasCoin
        articleDetailInfo.coinNumber = articleRichInfo.coinNumber
    }


    /**
     * 更新文章内容
     */
    fun updateCacheArticleContent(rowKey: String, articleDetailInfo: ArticleDetailInfo) {
        // Replaces only the detail object and keeps the cached rows. A row key that is not cached
        // is ignored rather than added.
        val articleContent: Pair<ArticleDetailInfo, List<BaseData>> =
            mArticleDetailInfoCacheField[rowKey]?.get() ?: return
        val articleContentList = articleContent.second
        if (articleContentList == null) {
            return
        }
        // A new OutDateLimitCacheField wrapper is stored in place of the old one.
        mArticleDetailInfoCacheField[rowKey] =
            OutDateLimitCacheField(Pair(articleDetailInfo, articleContentList))
    }

    companion object {
        const val TAG = "ArticleDetailArticleContentRepository"

        private const val KEY_STYLE_ID = "style_ID"
        // The native article templates of a text and a picture row
        private const val STYLE_TEXT = "ReadInjoy_native_article_text"
        private const val STYLE_IMAGE = "ReadInjoy_native_article_image"
        /**
         * Matches a whole img tag in any letter case, from <img up to the first >.
         */
        private val IMG_TAG = Regex("<img\\b[^>]*>", RegexOption.IGNORE_CASE)
        /**
         * Group 1 captures the src value inside single or double quotes.
         */
        private val IMG_SRC = Regex("\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE)
        /**
         * The line breaks and block-element closings at which addTextRows starts a new paragraph
         * row.
         */
        private val BLOCK_END = Regex("<br\\s*/?>|</(p|div|h[1-6]|li|section|blockquote)>", RegexOption.IGNORE_CASE)
    }

}
