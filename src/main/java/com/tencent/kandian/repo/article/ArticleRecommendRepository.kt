/*
 * Fetches article recommendations over HTTP and turns the JSON reply into a list of
 * template-backed items. getRemoteRecommendData builds a query URL and suspends until the HTTP
 * callback fires. It then reads recommend_type and builds one item per entry of the "data" array
 * through parseRecommendList, and for author recommendations adds a header item in front and a
 * bottom item at the end. Each type-6 entry's JSONObject is changed in place with rowkeys,
 * recommend type, corner radii and separator colours before its template is looked up. A failed
 * request or unreadable body resumes with null, while parse errors are logged and give a partial
 * or empty list.
 */
package com.tencent.kandian.repo.article

import android.os.Build

import androidx.annotation.RequiresApi

import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.biz.pts.factory.TemplateFactory
import com.tencent.kandian.http.HttpCallback
import com.tencent.kandian.http.HttpTask
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.article.pts.ProteusInteractiveItemData
import com.tencent.kandian.repo.article.pts.ProteusItemData
import com.tencent.kandian.repo.article.pts.ProteusRecommendItemData

import java.net.URLEncoder

import kotlin.coroutines.suspendCoroutine

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ArticleRecommendRepository : IArticleRecommendRepository {

    /**
     * Reads card_info.rowKey and falls back to the "null" string constant when card_info or rowKey
     * is absent, so the result is never a Kotlin null.
     */
    private fun parseRowkeyFromRecommendJson(data: JSONObject): String {
        val cardInfo = data.optJSONObject("card_info")
        cardInfo ?: return USER_RECOMMEND_ROWKEY_NULL
        return cardInfo.optString("rowKey", USER_RECOMMEND_ROWKEY_NULL)
    }

    /**
     * Makes a fresh holder for the item type: 6 gives a recommend item, 23 an interactive item,
     * and any other type gives null, which makes the caller skip the entry.
     */
    private fun getBaseData(type:Int): ProteusItemData? {
         return when(type){
             6 -> ProteusRecommendItemData()
             23 ->ProteusInteractiveItemData()
             else -> null
         }
    }

    /**
     * Any exception, such as bad JSON, a missing "data" key or a non-object element, ends the loop
     * but keeps the items already added, so the result can be partial or empty rather than an
     * error.
     */
    private fun parseRecommendList(rowkey: String, type: Int, item: String, recommendType: Int): MutableList<BaseData> {
        val datas: MutableList<BaseData> = mutableListOf()
        try {
            val json = JSONObject(item)
            val array = json.getJSONArray("data")
            for (i in 0 until array.length()) {
                // A non-object element throws ClassCastException here, which the catch below
                // handles by ending the whole loop.
                val proteusData = array.get(i) as JSONObject
                // The extra keys are written into the same JSONObject that is later stored as
                // mProteusData, so the template lookup and the stored item both see them.
                if (type == 6) { // 相关推荐需要添加一些额外属性
                    proteusData.put("dt_parent_rowkey", rowkey)

                    val recommendRowkey: String = parseRowkeyFromRecommendJson(proteusData)
                    proteusData.put("dt_rowkey", recommendRowkey)

                    // The list-wide recommend type is copied into every entry, so each item
                    // carries it on its own.
                    proteusData.put("recommend_type", recommendType)

                    // 添加半径数组
                    configHotRecommendFeedsCorner(i, array.length(), proteusData)
                    // 配置上下线颜色
                    configRecommendFeedsSeparatorLine(i, array.length(), proteusData)
                }

                // The lookup runs after the type-6 changes, so the template bean is built from the
                // enriched object. An entry whose lookup yields null is dropped.
                val mTemplateBean = TemplateFactory.getInstance("native_article", true)
                    ?.getTemplateBean(proteusData)
                if (mTemplateBean != null) {
                    // For a type other than 6 or 23, the template has already been resolved but is
                    // discarded and the entry is skipped.
                    val data = getBaseData(type) ?: continue

                    data.mTemplateBean = mTemplateBean
                    data.mProteusData = proteusData
                    datas.add(data)
                }
            }
        } catch (e1: Exception) {
            QLog.eWithReport(
                TAG,
                "parseProteusData error, item:$item",
                e1,
                "com/tencent/kandian/repo/article/ArticleRecommendRepository",
                "parseRecommendList",
                "113"
            )
        }
        // Logged even after a failure, so datasSize shows how many entries parsed before the
        // error.
        QLog.d(TAG, "parseProteusItem,type=" + type + " item=" + item + " datasSize=" + datas.size)
        return datas
    }

    /**
     * 新增推荐中的下线
     */
    private fun configRecommendFeedsSeparatorLine(
        feedIndex: Int,
        feedSize: Int,
        feedData: JSONObject
    ) {
        try {
            // The first entry gets a top line colour and the last gets a bottom line colour, each
            // keeping a value already present and otherwise defaulting to "#E5E5E5". With a single
            // entry, index 0 is also the last, but only the top branch runs because of the
            // else-if.
            if (feedIndex == 0) {
                feedData.put(
                    "label_separator_line_top_bg_color",
                    feedData.optString(
                        "label_separator_line_top_bg_color",
                        "#E5E5E5"
                    )
                )

            } else if (feedIndex == feedSize - 1) {
                feedData.put(
                    "label_separator_line_bottom_bg_color",
                    feedData.optString(
                        "label_separator_line_bottom_bg_color",
                        "#E5E5E5"
                    )
                )
            }
        } catch (e: Exception) {
            QLog.eWithReport(
                TAG,
                "parseProteusItem msg=$e",
                "com/tencent/kandian/repo/article/ArticleRecommendRepository",
                "configRecommendFeedsSeparatorLine",
                "175"
            )
        }
    }

    /**
     * 新增推荐中的圆角
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun configHotRecommendFeedsCorner(feedIndex: Int, feedSize: Int, feedData: JSONObject) {
        try {
            when {
                // The first entry always gets "6","6","0","0", even in a one-item list.
                feedIndex == 0 -> {
                    val radius = arrayOf(
                        X5_UI_RADIUS,
                        X5_UI_RADIUS,
                        X5_UI_RADIUS_NONE,
                        X5_UI_RADIUS_NONE
                    )
                    feedData.put(
                        "corner_radius_array",
                        JSONArray(radius)
                    )
                }
                // The last entry gets "0","0","6","6" only when the list has at least 4 entries.
                // For example, size 4 at index 3 matches, but size 3 at index 2 falls to the else
                // branch and gets all zeros.
                feedIndex == feedSize - 1 && feedSize >= HOT_ARTICLE_RECOMMEND_GAP -> {
                    val radius = arrayOf(
                        X5_UI_RADIUS_NONE,
                        X5_UI_RADIUS_NONE,
                        X5_UI_RADIUS,
                        X5_UI_RADIUS
                    )
                    feedData.put(
                        "corner_radius_array",
                        JSONArray(radius)
                    )
                }
                else -> {
                    val radius = arrayOf(
                        X5_UI_RADIUS_NONE,
                        X5_UI_RADIUS_NONE,
                        X5_UI_RADIUS_NONE,
                        X5_UI_RADIUS_NONE
                    )
                    feedData.put(
                        "corner_radius_array",
                        JSONArray(radius)
                    )
                }
            }
        } catch (e: Exception) {
            QLog.eWithReport(
                TAG,
                "configHotRecommendFeedsCorner msg=$e",
                "com/tencent/kandian/repo/article/ArticleRecommendRepository",
                "configHotRecommendFeedsCorner",
                "155"
            )
        }
    }

    override suspend fun getRemoteRecommendData(articleId: String, rowKey: String): ArticleRecommendRsp?{
        return suspendCoroutine {
            // The parameters sit in a HashMap, so their order in the final URL is not fixed.
            val params = hashMapOf<String, String>()
            params["p"] = kdId.toString()
            params["id"] = articleId
            params["rowkey"] = rowKey
            params["mqv"] = QQ_VERSION
            params["os_standard"] = OS_STANDARD
            params["token"] = accountRepository.queryHttpLoginInfo().gtk
            // The network type is sent as its integer code.
            params["net_type"] = NetworkManager.get().getNetworkType().intValue.toString()
            val extInfo = JSONObject()
            // Dots are stripped from the version, so "3.2.6" becomes "326".
            extInfo.put("c_version", QQ_VERSION.replace(".", ""))
            extInfo.put("imei", DeviceUtil.getQImei())
            // Only extInfo goes through URLEncoder. The other values are appended to the URL as
            // they are.
            val extInfoEndoce = URLEncoder.encode(extInfo.toString())
            params["extInfo"] = extInfoEndoce

            // This gives BASE_URL?from=native&p=...&id=..., with one &key=value pair for each
            // entry in params.
            val url = StringBuilder("$BASE_URL?from=native").apply {
                for ((k, v) in params) {
                    append("&$k=$v")
                }
            }.toString()

            // 日志中隐藏登录 token
            val logUrl = url.replace("&token=${params["token"]}", "&token=***")
            // The URL is logged with the token masked by the replace above.
            QLog.d(TAG, "getRemoteReCommendData, newUrl=$logUrl")
            HttpTask()
                .url(url)
                .callback(object : HttpCallback {
                    override fun onSuccess(body: ResponseBody?) {
                        // A failure while reading the body is logged and treated like an empty
                        // body, so the call resumes with null.
                        val content = try {
                            body?.let { b -> String(b.bytes()) }
                        } catch (e: Exception) {
                            QLog.d(TAG, "onSuccess, read body error=$e")
                            null
                        }
                        if (content != null){
                            val recommendType: Int = parseRecommendType(content)
                            val recommendData =
                                parseRecommendList(rowKey, 6, content, recommendType)
                            addRecommendHeaderAndBottomData(recommendData, recommendType)
                            val rsp = ArticleRecommendRsp(recommendType, recommendData)
                            it.resumeWith(Result.success(rsp))
                        } else {
                            it.resumeWith(Result.success(null))
                        }
                    }

                    override fun onFailed(code: Int, errorMsg: String) {
                        QLog.eWithReport(
                            TAG,
                            "onFailed, code=$code, errorMsg=$errorMsg",
                            "com/tencent/kandian/repo/article/ArticleRecommendRepository\$getRemoteRecommendData\$2\$1",
                            "onFailed",
                            "69"
                        )
                        // Failure also resumes with null rather than an exception, so callers
                        // cannot tell a network failure from an unreadable body.
                        it.resumeWith(Result.success(null))
                    }
                }).get()
        }
    }

    /**
     * optInt gives 0 when recommend_type is missing or not a number, and invalid JSON also gives
     * 0, so 0 is the non-author default.
     */
    fun parseRecommendType(content: String):Int {
        return try {
            val json = JSONObject(content)
            json.optInt("recommend_type")
        } catch (e1: JSONException) {
            QLog.eWithReport(
                TAG,
                2,
                "parseProteusDataShouldHaveAd error, item:$content",
                e1,
                "com/tencent/kandian/repo/article/ArticleRecommendRepository",
                "parseRecommendType",
                "80"
            )
            0
        }
    }

    /**
     * Changes the list in place only for type 1: the header goes to index 0 and the bottom is
     * appended after all parsed items.
     */
    fun addRecommendHeaderAndBottomData(recommendDatas: MutableList<BaseData>,recommendType:Int) {
        if (recommendType == AUTHOR_ARTICLES_RECOMMAND){
            // 添加相关推荐header
            recommendDatas.add(0, parserProteusRecommendHeader())
            // 添加相关推荐 bottom
            recommendDatas.add(parserProteusRecommendBottom())
        }
    }

    /**
     * Area 2 marks the bottom item. If the template lookup fails or returns null, the item is
     * still returned without a template bean or proteus data.
     */
    fun parserProteusRecommendBottom(): BaseData {
        val data = ProteusRecommendItemData()
        data.area = 2
        try {
            val proteusData = JSONObject()
            proteusData.put("style_ID", TEMPLATE_ID_RECOMMEND_BOTTOM)
            val mTemplateBean =
                TemplateFactory.getInstance("native_article", true)
                    ?.getTemplateBean(proteusData)
            if (mTemplateBean != null) {
                data.mTemplateBean = mTemplateBean
                data.mProteusData = proteusData
            }
        } catch (e: Exception) {
            QLog.eWithReport(
                TAG,
                "parserProteusRecommendBottom error:",
                e,
                "com/tencent/kandian/repo/article/ArticleRecommendRepository",
                "parserProteusRecommendBottom",
                "218"
            )
        }
        return data
    }

    /**
     * Area 1 marks the header. Its template is requested with an empty JSON object that has no
     * style_ID, and a failed lookup still returns the bare item.
     */
    fun parserProteusRecommendHeader(): BaseData {
        val data = ProteusRecommendItemData()
        data.area = 1
        try {
            val proteusData = JSONObject()
            val mTemplateBean =
                TemplateFactory.getInstance("native_article", true)
                    ?.getTemplateBean(proteusData)
            if (mTemplateBean != null) {
                data.mTemplateBean = mTemplateBean
                data.mProteusData = proteusData
            }
        } catch (e: Exception) {
            QLog.eWithReport(
                TAG,
                "parserProteusRecommendHeader error:",
                e,
                "com/tencent/kandian/repo/article/ArticleRecommendRepository",
                "parserProteusRecommendHeader",
                "200"
            )
        }
        return data
    }

    companion object {
        const val TAG = "ArticleDetail.ArticleRecommendRepository"

        // 作者相关文章推荐
        private const val AUTHOR_ARTICLES_RECOMMAND = 1

        // 作者相关文章推荐底部模板
        private const val TEMPLATE_ID_RECOMMEND_BOTTOM =  "ReadInjoy_native_author_article_bottom"

        /**
         * This is the minimum list size at which the last entry gets rounded corners.
         */
        const val HOT_ARTICLE_RECOMMEND_GAP = 4
        private const val QQ_VERSION = "3.2.6"
        private const val OS_STANDARD = "1"

        private const val BASE_URL = "https://cgi.news.example/article/get_article_recomm"
        /**
         * A string sentinel rather than a Kotlin null, so dt_rowkey always holds a string.
         */
        private const val USER_RECOMMEND_ROWKEY_NULL = "null"
        /**
         * Radii are strings, so corner_radius_array holds strings and not numbers.
         */
        private const val X5_UI_RADIUS = "6"
        private const val X5_UI_RADIUS_NONE = "0"
    }

}
