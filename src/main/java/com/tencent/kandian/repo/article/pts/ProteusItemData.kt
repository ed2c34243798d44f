package com.tencent.kandian.repo.article.pts

import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.TemplateBean
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container
import com.tencent.kandian.biz.pts.factory.TemplateFactory
import com.tencent.kandian.repo.article.BaseData
import org.json.JSONObject

/**
 * An item of the native article page drawn by a Proteus template: the template and the data bound to it.
 */
open class ProteusItemData(type: Int) : BaseData(type) {
    var mTemplateBean: TemplateBean? = null
    var mProteusData: JSONObject? = null
    var mTextIndexingType: Int = 0
    var mModuleType: Int = 0
    var proteusJsonString: String? = null

    fun parseDynamicData(data: JSONObject?) {
        mProteusData = data
    }

    /** Takes the template of the style that the item's data names. */
    fun inflateTemplateBean(factory: TemplateFactory?) {
        mTemplateBean = factory?.getTemplateBean(mProteusData)
    }

    /** The item's data is its JSON text (an empty object when there is none or it is no JSON). */
    open fun setProteusData() {
        mProteusData = proteusJsonString?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
    }
}

/** The article's title. */
class TitleData : ProteusItemData(BaseData.TYPE_TITLE) {
    var articleTitle: String? = null

    override fun setProteusData() {
        super.setProteusData()
        mProteusData?.put("style_ID", "ReadInjoy_native_article_title")?.put("articleTitle", articleTitle ?: "")
    }
}

/** The article's author (account) with the follow state. */
class AuthorData : ProteusItemData(BaseData.TYPE_AUTHOR) {
    var accountName: String? = null
    var accountAvatar: String? = null
    var accountUin: String? = null
    var authorName: String? = null
    var articleDate: String? = null
    var readCnt: Long = 0L
    var isFollowed: Boolean = false
    var userLevel: Int = 0
    var authorizeDesc: String? = null

    val uinInLong: Long get() = accountUin?.toLongOrNull() ?: 0L

    fun bindAuthorizeDesc(desc: String?) {
        authorizeDesc = desc
        updateProteusData()
    }

    /** The item's data from the JSON text and the author's fields. */
    fun updateProteusData() {
        setProteusData()
        mProteusData?.apply {
            put("style_ID", "ReadInjoy_native_article_author")
            put("accountName", accountName ?: "")
            put("accountAvatar", accountAvatar ?: "")
            put("accountUin", accountUin ?: "")
            put("authorName", authorName ?: "")
            put("articleDate", articleDate ?: "")
            put("readCnt", readCnt)
            put("isFollowed", isFollowed)
            put("userLevel", userLevel)
            put("authorizeDesc", authorizeDesc ?: "")
        }
    }

    fun clone(): AuthorData = AuthorData().also {
        it.articleInfo = articleInfo
        it.articleDetailInfo = articleDetailInfo
        it.mModuleType = mModuleType
        it.mTextIndexingType = mTextIndexingType
        it.proteusJsonString = proteusJsonString
        it.accountName = accountName
        it.accountAvatar = accountAvatar
        it.accountUin = accountUin
        it.authorName = authorName
        it.articleDate = articleDate
        it.readCnt = readCnt
        it.isFollowed = isFollowed
        it.userLevel = userLevel
        it.authorizeDesc = authorizeDesc
        it.updateProteusData()
    }
}

/** The "read the original" element, naming its source. */
class ProteusBookData : ProteusItemData(BaseData.TYPE_PROTEUS_BOOK) {
    var sourceId: String? = null
}

/** A recommended article (or the header and bottom of the recommendations). */
class ProteusRecommendItemData : ProteusItemData(BaseData.TYPE_RECOMMEND)

/** An interactive element of the page. */
class ProteusInteractiveItemData : ProteusItemData(BaseData.TYPE_INTERACTIVE_ITEM)

/** A Proteus card that animates as it shows; it keeps the view its template inflated to. */
class ProteusAnimationItemData : ProteusItemData(BaseData.TYPE_NATIVE_PTS_CARD) {
    private var inflatedView: Container? = null

    fun setView(view: Container?) {
        inflatedView = view
    }

    fun getView(): Container? = inflatedView
}
