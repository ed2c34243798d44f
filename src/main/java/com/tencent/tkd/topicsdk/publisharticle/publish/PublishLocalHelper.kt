/*
 * Keeps publish article records in local storage: each record is Java-serialized, Base64-encoded
 * and saved as a string under its publishId in the SP_ARTICLE_INFO_LIST group. Saving, loading and
 * temp-file cleanup do their work in fileThread blocks, and loading hands its list back through a
 * uiThread block. While loading, each record passes through updateArticleInfoStatus, which resets
 * in-progress records to idle and deletes finished ones. The public loader then narrows the list
 * by topic id and community id.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import android.util.Base64
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.common.FileUtils
import com.tencent.tkd.topicsdk.framework.StorageManager
import com.tencent.tkd.topicsdk.framework.TLog
import com.tencent.tkd.topicsdk.framework.fileThread
import com.tencent.tkd.topicsdk.framework.getPublishTempDir
import com.tencent.tkd.topicsdk.framework.uiThread
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object PublishLocalHelper {
    /**
     * Storage group shared by every record; entries are keyed by publishId, the same key
     * deleteLocalArticleInfo removes.
     */
    private const val SP_ARTICLE_INFO_LIST = "tkd_publisher_articles_list"

    private const val TAG = "PublishLocalHelper"

    // topicId为0时不过滤，直接返回原列表
    private fun filterByTopicId(articles: List<PublishArticleInfo>, topicId: Long): List<PublishArticleInfo> {
        // A nonzero id such as 5 builds a new list holding only articles whose topicId is 5; with
        // 0, the same list instance is returned.
        return if (topicId != 0L) {
            articles.filter { it.topicId == topicId }
        } else {
            articles
        }
    }

    // communityId为空时不过滤，直接返回原列表
    private fun filterByCommunityId(articles: List<PublishArticleInfo>, communityId: String): List<PublishArticleInfo> {
        return if (communityId.isNotEmpty()) {
            articles.filter { it.communityId == communityId }
        } else {
            articles
        }
    }


    /**
     * 本地获取历史的文章信息列表内容
     * @param filterTopicId 根据话题id过滤，话题id可不传
     * @param filterCommunityId 根据社群id过滤，社群id可不传
     * @param callback 返回值[List<PublishArticleInfo>]
     */
    internal fun loadArticleInfoFromLocal(filterTopicId: Long = 0L, filterCommunityId: String = "", callback: (List<PublishArticleInfo>) -> Unit) {
        // The topic filter runs first and the community filter runs on its result; with both
        // defaults, the callback gets the full loaded list from inside the private loader's
        // uiThread block.
        loadArticleInfoFromLocal {
            val associationsList = filterByTopicId(it, filterTopicId)
            val filterAssociation = filterByCommunityId(associationsList, filterCommunityId)
            callback.invoke(filterAssociation)
        }
    }

    /**
     * 本地获取历史的文章信息列表内容
     * @param callback 返回值[List<PublishArticleInfo>]
     */
    private fun loadArticleInfoFromLocal(callback: (List<PublishArticleInfo>) -> Unit) {
        TLog.d(TAG, "loadArticleInfoFromLocal")
        // Reading, decoding and deserializing all finish inside fileThread, so the list passed to
        // uiThread is already complete.
        fileThread {
            val historyArticles = ArrayList<PublishArticleInfo>()
            val fileMap = StorageManager.getAllKey(SP_ARTICLE_INFO_LIST)
            // map is used only to walk the stored values; non-string values are skipped through
            // return@map, and the mapped result is discarded.
            fileMap.values.map { value ->
                val base64String = value as? String ?: return@map
                // The try is inside the loop, so an entry that fails to decode or deserialize is
                // logged and skipped while the remaining entries still load.
                try {
                    val byteArray = Base64.decode(base64String, Base64.DEFAULT)
                    val objectInputStream = ObjectInputStream(ByteArrayInputStream(byteArray))
                    // as? gives null for an object of another class, and that entry is then left
                    // out without logging.
                    val articleInfo = objectInputStream.readObject() as? PublishArticleInfo
                    articleInfo?.apply {
                        val wrapArticleInfo = updateArticleInfoStatus(this)
                        wrapArticleInfo?.apply {
                            historyArticles.add(this)
                        }
                    }
                } catch (e: Exception) {
                    TLog.e(TAG, "loadArticleInfoFromLocal, exception:", e)
                }
            }
            uiThread {
                callback.invoke(historyArticles)
            }
        }
    }
    
    /**
     * 向本地文件写入文章信息
     * @param publishArticleInfo 保存到本地的文章对象
     * @param allowMultiTask 为false时先清除本地已有的全部文章信息
     */
    internal fun saveArticleInfoToLocal(publishArticleInfo: PublishArticleInfo, allowMultiTask: Boolean = true) {
        TLog.d(TAG, "saveArticleInfoToLocal id: " + publishArticleInfo.publishId)
        // The clear is called on the caller's thread, before the write is queued in fileThread, so
        // it is issued ahead of the new record's save.
        if (!allowMultiTask) {
            StorageManager.removeAll(SP_ARTICLE_INFO_LIST)
        }
        fileThread {
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                // use closes the object stream after the flush, and the byte array is taken only
                // after that, once all serialized bytes are in the buffer.
                ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(publishArticleInfo)
                    objectOutputStream.flush()
                }
                val byteArray = byteArrayOutputStream.toByteArray()
                // Uses the same Base64.DEFAULT flag as the decode in the loader, so the stored
                // string can be read back.
                val base64String = Base64.encodeToString(byteArray, Base64.DEFAULT)
                StorageManager.saveString(SP_ARTICLE_INFO_LIST, publishArticleInfo.publishId, base64String)

            } catch (e: Exception) {
                TLog.e(TAG, "saveDataToLocal, exception", e)
            }
        }
    }

    /**
     * 更新本地文章的状态，发布中的文章重置为待发布状态，已完成的文章从本地删除
     * @param articleInfo 文章信息
     * @return PublishArticleInfo? 文章信息，已删除时为null
     */
    private fun updateArticleInfoStatus(articleInfo: PublishArticleInfo) : PublishArticleInfo? {
        // Only the four listed in-progress statuses are reset. For example, a record saved during
        // STATUS_UPLOADING_VIDEO loads as STATUS_IDLE with compressProgress 0. The change is made
        // on the loaded object only and is not written back here.
        when (articleInfo.publishStatus) {
            PublishArticleInfo.PublishStatus.STATUS_COMPRESS_PICS,
            PublishArticleInfo.PublishStatus.STATUS_UPLOADING_PICS,
            PublishArticleInfo.PublishStatus.STATUS_COMPRESS_VIDEO,
            PublishArticleInfo.PublishStatus.STATUS_UPLOADING_VIDEO -> {
                // 状态为“发布中”的文章重置为待发布状态
                articleInfo.publishStatus = PublishArticleInfo.PublishStatus.STATUS_IDLE
                articleInfo.videoInfo?.compressProgress = 0
            }
            PublishArticleInfo.PublishStatus.STATUS_FINISH -> {
                // 删除发布成功的文章
                deleteLocalArticleInfo(articleInfo)
                // Null tells the loader to leave this article out of the returned list.
                return null
            }
            else -> {
                // All other statuses keep their value, but compression progress still restarts
                // from 0.
                articleInfo.videoInfo?.compressProgress = 0
            }
        }
        return articleInfo
    }

    /**
     * 删除本地文件中的某一篇文章信息
     *  @param publishArticleInfo 发布的内容信息
     */
    internal fun deleteLocalArticleInfo(publishArticleInfo: PublishArticleInfo) {
        TLog.d(TAG, "deleteLocalArticleInfo id: " + publishArticleInfo.publishId)
        // Removes only the stored entry keyed by publishId; the passed article object is left
        // unchanged.
        StorageManager.remove(SP_ARTICLE_INFO_LIST, publishArticleInfo.publishId)
    }

    /**
     * 清除临时文件内容，避免文件占用过多
     */
    internal fun deletePublishTempFile() {
        fileThread {
            try {
                TLog.d(TAG, "deletePublishTempFile")
                // Errors are logged and not passed on, and the caller gets no completion signal.
                val publishDir = File(getPublishTempDir())
                FileUtils.clearDir(publishDir)
            } catch (e: Exception) {
                TLog.e(TAG, "deletePublishTempFile exception", e)
            }
        }
    }

}
