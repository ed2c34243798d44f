package com.tencent.kandian.repo.article

import android.os.Parcelable
import android.util.SparseArray
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * An article's page as the article service (0xad6) and its rich info give it.
 */
@Parcelize
class ArticleDetailInfo(
    var title: String? = null,
    var desc: String? = null,
    var accountName: String? = null,
    var accountIcon: String? = null,
    var accountAuthor: String? = null,
    var publicTime: String? = null,
    var shareWord: String? = null,
    var rowKey: String? = null,
    var flag: Int = 0,
    var tags: String? = null,
    var articleId: String? = null,
    var pUin: Long = 0L,
    var mProteusJsonData: String? = null,
    var articleSource: Int = 0,
    var useWebView: Boolean = false,
    var mArticleCoverUrl: String? = null,
    var articleContentUrl: String? = null,
    var articleContent: String? = null,
    var articleReadCnt: Long = 0L,
    var commentCnt: Long = 0L,
    var commentJumpUrl: String? = null,
    var needUpdateDynamicData: Boolean = false,
    var isFavorite: Boolean = false,
    var isLiked: Boolean = false,
    var biuCnt: Long = 0L,
    var likeCnt: Int = 0,
    var shareCnt: Long = 0L,
    var mBusinessCashFlag: Int = 0,
    var mBusinessCashInfo: String? = null,
    var hasCoined: Boolean = false,
    var coinNumber: Int = 0,
    var sourceIds: ArrayList<String> = ArrayList()
) : Parcelable {
    /** The dynamic module data by data key. */
    @IgnoredOnParcel
    val mDynamicJsonData: MutableMap<String, JSONObject> = HashMap()

    @IgnoredOnParcel
    val mUpdateModuleInfos: SparseArray<ModuleInfo> = SparseArray()

    /** An article that no official account published: its page shows the feed's author instead. */
    fun isNotAccount(): Boolean = pUin == 0L
}

/**
 * A dynamic module of an article page, as the rich info lists it by module id.
 */
class ModuleInfo
