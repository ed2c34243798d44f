/*
 * Fills the comment-emotion cache in RIJEmotionCacheManager, either from a copy serialized to a
 * local file or from the server, and applies each result on the UI thread. loadIfNeed picks a path
 * on the UI thread. With an empty cache, FileLoader reads the stored holder on the file thread and
 * applies it if it has tabs; it then asks NetLoader for fresh data unless the stored copy is still
 * unexpired. With a filled but stale cache, NetLoader is asked directly. NetLoader parses the
 * protobuf reply, keeps only complete tabs and emotions, applies the holder, then writes it to the
 * same file.
 */
package com.tencent.kandian.biz.emotion.repo.kd.loader

import android.text.TextUtils
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.util.FileUtils
import com.tencent.kandian.biz.emotion.repo.kd.RIJEmotionCacheManager
import com.tencent.kandian.biz.emotion.repo.kd.cache.RIJCommonEmotionCache
import com.tencent.kandian.biz.emotion.repo.kd.data.RIJCommonEmotionInfo
import com.tencent.kandian.biz.emotion.repo.kd.data.emotionsize.IRIJEmotionSize
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xf7a.oidb_cmd0xf7a.EmojiDetail
import com.tencent.kandian.repo.proto.cmd0xf7a.oidb_cmd0xf7a.EmojiInfo
import com.tencent.kandian.repo.proto.cmd0xf7a.oidb_cmd0xf7a.ReqBody
import com.tencent.kandian.repo.proto.cmd0xf7a.oidb_cmd0xf7a.RspBody
import com.tencent.kandian.thread.fileThread
import com.tencent.kandian.thread.uiThread
import com.tencent.kandian.thread.uiThreadIfNeed
import java.io.Serializable

object KdEmotionLoader {

    private const val TAG = "RIJEmotionDownloader"
    /**
     * FileUtils key shared by both loaders, so the holder NetLoader writes is the one FileLoader
     * reads on a later run.
     */
    private const val STORE_FILE_NAME = "read_in_joy_comment_emotion_data"
    /**
     * Expiry window in milliseconds; at 0, any timestamp older than the current millisecond counts
     * as expired.
     */
    private const val EXPIRED_TIME = 0L
    /**
     * The hasData and updateTime checks run on the UI thread, the same thread where
     * loadFromServerEmotionHolder changes the manager.
     */
    fun loadIfNeed() {
        uiThread {
            loadData()
        }
    }

    private fun loadData() {
        // When the cache has data that is not expired, no loader runs at all.
        if (!RIJEmotionCacheManager.hasData()) {
            FileLoader().loadData()
        } else if (RIJEmotionCacheManager.updateTime.expired()) {
            NetLoader().loadData()
        }
    }

    /**
     * Example: updateTime 1000 and now 1001 gives 1 > 0, so expired; with now still 1000 it gives
     * 0 > 0, so not expired.
     */
    private fun Long.expired(): Boolean {
        return System.currentTimeMillis() - this > EXPIRED_TIME
    }

    class FileLoader {

        fun loadData() {
            QLog.i(TAG, "EmotionFileLoader#loadData: start load file data")
            fileThread {
                // The safe cast turns a missing file or an object of another type into null, which
                // sends control to the network request below.
                val storedData = FileUtils.readObject(STORE_FILE_NAME) as? ServerEmotionHolder
                if (storedData?.isValid() == true) {
                    loadDataOnMainThread(storedData)
                    QLog.i(TAG, "EmotionFileLoader#loadData: has file data")
                    return@fileThread
                } else if (storedData?.isValidIgnoreExpired() == true) {
                    loadDataOnMainThread(storedData)
                    QLog.i(TAG, "EmotionFileLoader#loadData: has file data, but expired")
                }
                // Reached for missing, empty or expired stored data.
                NetLoader().loadData()
            }
        }

        private fun loadDataOnMainThread(serverEmotionHolder: ServerEmotionHolder) {
            // The file read runs on fileThread, so applying to the cache is moved back to the UI
            // thread.
            uiThreadIfNeed {
                loadFromServerEmotionHolder(serverEmotionHolder)
                QLog.i(TAG, "EmotionFileLoader#loadDataOnMainThread: serverEmotionHolder=$serverEmotionHolder")
            }
        }
    }

    class NetLoader {

        fun loadData() {
            QLog.i(TAG, "EmotionNetLoader#loadData: start load net data")
            // The request carries a ReqBody with no fields set; the command string alone selects
            // the emotion list.
            val request: ReqBody = ReqBody()
            ssoRequest.sendCmdRequest(
                "oidbv2://0xf7a/55",
                request.toByteArray()
            ) { remoteResponse ->
                val data = remoteResponse.data
                // A zero transport code with null data takes the error branch, so the cache and
                // the file stay untouched.
                if (remoteResponse.code == 0 && data != null) {
                    parseData(data)
                } else {
                    QLog.i(
                        TAG,
                        "EmotionNetLoader#onError: errorCode=${remoteResponse.code} errorMsg=${remoteResponse.msg}"
                    )
                }
            }
        }

        private fun parseData(data: ByteArray) {
            val rspBody = RspBody()
            // On a parse failure the method logs and returns without touching the cache or the
            // stored file.
            try {
                rspBody.mergeFrom(data)
            } catch (e: Exception) {
                QLog.eWithReport(
                    TAG, "EmotionNetLoader#parseData: fail to parse data", e,
                    "com/tencent/kandian/biz/emotion/repo/kd/loader/KdEmotionLoader\$NetLoader", "parseData", "154"
                )
                return
            }
            val retCode = rspBody.ret.get()
            val errorMsg = rspBody.err_message.get()
            // Success needs both a zero ret and an empty err_message; anything else is only
            // logged.
            if (retCode == 0 && TextUtils.isEmpty(errorMsg)) {
                val emojiDetailList = rspBody.emoji_detail_list.get()
                doOnSuccess(emojiDetailList)
            } else {
                QLog.i(TAG, "EmotionNetLoader#parseData: fail to parse data. retCode=$retCode errorMsg=$errorMsg")
            }
        }

        private fun doOnSuccess(emojiDetails: List<EmojiDetail>) {
            QLog.i(TAG, "EmotionNetLoader#doOnSuccess: size=${emojiDetails.size}")
            val serverEmotionHolder = ServerEmotionHolder()
            // The stamp is taken when the reply arrives, and loadFromServerEmotionHolder copies it
            // into the manager for later expiry checks.
            serverEmotionHolder.updateTime = System.currentTimeMillis()
            // Sized for every detail, but tabs that fail validation are skipped, so the list can
            // end up shorter or empty; an empty holder still clears the cache and is saved, and
            // FileLoader later rejects it.
            serverEmotionHolder.serverEmotionTabs = ArrayList(emojiDetails.size)
            for (emojiDetail in emojiDetails) {
                fillServerTabs(emojiDetail, serverEmotionHolder.serverEmotionTabs)
            }
            // The apply is posted to the UI thread before the same holder object is handed to the
            // file thread for writing.
            uiThreadIfNeed {
                loadFromServerEmotionHolder(serverEmotionHolder)
            }
            saveToFile(serverEmotionHolder)
            QLog.i(TAG, "EmotionNetLoader#doOnSuccess: serverEmotionHolder=$serverEmotionHolder")
        }

        private fun saveToFile(serverEmotionHolder: ServerEmotionHolder) {
            fileThread {
                FileUtils.writeObject(STORE_FILE_NAME, serverEmotionHolder)
            }
        }

        /**
         * A tab is added only when its id, name and icon URL are non-empty and at least one
         * emotion survives fillServerEmotions; the !! holds because doOnSuccess passes a non-null
         * list.
         */
        private fun fillServerTabs(
            emojiDetail: EmojiDetail,
            validServerEmotionTabs: MutableCollection<ServerEmotionTab>?
        ) {
            val tabId = emojiDetail.tab_id.get()
            val tabName = emojiDetail.tab_name.get()
            val tabIconUrl = emojiDetail.tab_icon_url.get()
            val emojiSize = emojiDetail.emoji_size.get()
            val emojiInfos = emojiDetail.emoji_list.get()
            QLog.i(TAG, "EmotionNetLoader#fillServerTabs: tabId=$tabId tabName=$tabName tabIconUrl=$tabIconUrl " +
                "emojiSize=$emojiSize emojiInfos=$emojiInfos")
            if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(tabName) && !TextUtils.isEmpty(tabIconUrl) && !emojiInfos.isEmpty()) {
                QLog.i(TAG, "EmotionNetLoader#fillServerTabs: emojiInfo size=${emojiInfos.size}")
                val serverEmotions: MutableList<ServerEmotion> = ArrayList(emojiInfos.size)
                fillServerEmotions(emojiInfos, serverEmotions)
                if (serverEmotions.isNotEmpty()) {
                    val serverEmotionTab = ServerEmotionTab()
                    serverEmotionTab.id = tabId
                    serverEmotionTab.name = tabName
                    serverEmotionTab.iconUrl = tabIconUrl
                    // The raw size value is kept and only mapped through getEmotionSize when the
                    // holder is applied.
                    serverEmotionTab.size = emojiSize
                    serverEmotionTab.serverEmotions = serverEmotions
                    validServerEmotionTabs!!.add(serverEmotionTab)
                }
            }
        }

        /**
         * Each emotion missing an id, name or URL is logged and skipped on its own, without
         * rejecting the rest of its tab.
         */
        private fun fillServerEmotions(emojiInfos: Iterable<EmojiInfo>, serverEmotions: MutableCollection<ServerEmotion>) {
            for (emojiInfo in emojiInfos) {
                val emojiId = emojiInfo.emoji_id.get()
                val emojiName = emojiInfo.emoji_name.get()
                val emojiUrl = emojiInfo.emoji_icon_url.get()
                if (TextUtils.isEmpty(emojiId) || TextUtils.isEmpty(emojiName) || TextUtils.isEmpty(emojiUrl)) {
                    QLog.i(
                        TAG,
                        "EmotionNetLoader#fillServerEmotions: invalid data, emojiId=$emojiId emojiName=$emojiName emojiUrl=$emojiUrl"
                    )
                    continue
                }
                val serverEmotion = ServerEmotion()
                serverEmotion.id = emojiId
                serverEmotion.name = emojiName
                serverEmotion.emotionUrl = emojiUrl
                serverEmotions.add(serverEmotion)
            }
        }
    }

    /**
     * Example: tab "Daily" and emotion "Smile" give "[Daily_Smile]".
     */
    private fun getEmotionDesc(tabName: String, emojiName: String): String {
        return "[" + tabName + "_" + emojiName + "]"
    }

    /**
     * Both callers pass holders whose tab list is non-null: FileLoader checks isValidIgnoreExpired
     * first, and NetLoader always builds the list. Every tab in it carries a non-null emotion
     * list, since fillServerTabs sets one before adding a tab.
     */
    private fun loadFromServerEmotionHolder(serverEmotionHolder: ServerEmotionHolder) {
        QLog.i(TAG, "#loadFromServerEmotionHolder: serverEmotionHolder=$serverEmotionHolder")
        // Clearing before adding means the last holder applied replaces the tabs of any earlier
        // one.
        reset()
        // The holder's own time is used rather than the load time, so a stale file copy still
        // counts as expired on the next loadData.
        RIJEmotionCacheManager.updateTime = serverEmotionHolder.updateTime
        for (eachSwellServerTab in serverEmotionHolder.serverEmotionTabs!!) {
            val commonEmotions = ArrayList<RIJCommonEmotionInfo>()
            // Resolved once per tab; the same size object gives each emotion's shrinkLength and is
            // passed to the tab's cache.
            val emotionSize = getEmotionSize(eachSwellServerTab.size)
            for (eachServerSwellEmojiData in eachSwellServerTab.serverEmotions!!) {
                commonEmotions.add(
                    RIJCommonEmotionInfo(
                        eachServerSwellEmojiData.id,
                        eachServerSwellEmojiData.emotionUrl,
                        getEmotionDesc(eachSwellServerTab.name, eachServerSwellEmojiData.name),
                        emotionSize.shrinkLength
                    )
                )
            }
            val commonEmotionCache = RIJCommonEmotionCache(
                eachSwellServerTab.id,
                eachSwellServerTab.iconUrl,
                emotionSize
            )
            commonEmotionCache.setEmotionInfos(commonEmotions)
            commonEmotionCache.init()
            RIJEmotionCacheManager.addCache(commonEmotionCache)
        }
    }

    private fun reset() {
        RIJEmotionCacheManager.clear()
    }

    /**
     * Every input, whether in the 0–3 branch or the else branch, yields MEDIUM.
     */
    private fun getEmotionSize(sizeEnum: Int): IRIJEmotionSize {
        return when (sizeEnum) {
            0,
            1,
            2,
            3 -> {
                IRIJEmotionSize.MEDIUM
            }
            else -> {
                IRIJEmotionSize.MEDIUM
            }
        }
    }

    /**
     * This holder is both what gets serialized to STORE_FILE_NAME and what gets applied to the
     * cache.
     */
    class ServerEmotionHolder : Serializable {

        var updateTime: Long = 0
        var serverEmotionTabs: MutableList<ServerEmotionTab>? = null

        /**
         * Requires at least one tab and a non-expired updateTime; with EXPIRED_TIME at 0, a holder
         * read from file passes only if it was stamped in the current millisecond.
         */
        fun isValid(): Boolean {
            return !serverEmotionTabs.isNullOrEmpty()
                && !updateTime.expired()
        }

        fun isValidIgnoreExpired(): Boolean {
            return !serverEmotionTabs.isNullOrEmpty()
        }

        override fun toString(): String {
            return "ServerEmotionHolder{" +
                "updateTime=" + updateTime +
                ", serverEmotionTabs=" + serverEmotionTabs +
                '}'
        }

        companion object {
            /**
             * A fixed serialVersionUID keeps Java serialization from rejecting a stored object
             * while the class's serialized form stays compatible.
             */
            private const val serialVersionUID = 1L
        }
    }

    class ServerEmotionTab : Serializable {

        var id: String = ""
        var name: String = ""
        var iconUrl: String = ""
        var size = 0
        /**
         * Set by fillServerTabs only when it holds at least one emotion.
         */
        var serverEmotions: List<ServerEmotion>? = null

        override fun toString(): String {
            return "ServerEmotionTab{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", serverEmotions=" + serverEmotions +
                '}'
        }

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    class ServerEmotion : Serializable {

        var id: String = ""
        var name: String = ""
        var emotionUrl: String = ""

        override fun toString(): String {
            return "ServerEmotion{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", emotionUrl='" + emotionUrl + '\'' +
                '}'
        }

        companion object {
            private const val serialVersionUID = 1L
        }
    }
}
