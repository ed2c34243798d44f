/*
 * Exposes a single handler, setShareInfo, under the "QQApi" bridge path; it reads the call's one
 * JSON argument and copies its share fields into an Android Bundle. getInterestedPath names the
 * path, and getMethodMap pairs the incoming method name with its handler. The companion keys are
 * used both to read the JSON and to write the Bundle, so each field keeps the same name on both
 * sides. String fields are copied only when non-empty, while the four boolean fields are always
 * written.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import android.os.Bundle
import com.tencent.kandian.biz.browser.plugin.BaseWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.log.QLog
import org.json.JSONException
import kotlin.reflect.KFunction

class QApiWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {

    override fun getInterestedPath(): List<String> {
        return listOf("QQApi")
    }

    override fun getMethodMap(): Map<String, KFunction<Boolean>> {
        return mapOf(
                "setShareInfo" to this::setShareInfo
        )
    }

    // region BasicOperation
    private fun setShareInfo(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#setShareInfo: param=$param")
        // When no single-argument data can be extracted, the handler returns true at once and
        // builds nothing.
        val data = BaseWebViewPlugin.getDataWithOnlyOneArg(param) ?: return true
        Bundle().apply {
            try {
                val title = data.optString(KEY_TITLE)
                val desc = data.optString(KEY_DESC)
                val shareUrl = data.optString(KEY_SHARE_URL)
                val imageUrl = data.optString(KEY_IMAGE_URL)
                val docsType = data.optString(KEY_DOCS_TYPE)
                val miniProgramImageUrl = data.optString(KEY_MINI_PROGRAM_IMAGE_URL)
                val coverUrl = data.optString(KEY_COVER_URL)
                val sourceNameReadInJoy = data.optString(KEY_SOURCE_NAME_FOR_READINJOY)
                val articleIdReadInJoy = data.optString(KEY_ARTICLE_ID_FOR_READINJOY)
                // Only "editable" defaults to true when absent; the other booleans fall back to
                // false.
                val editable = data.optBoolean(KEY_EDITABLE_FLAG, true)
                val policy = data.optString(KEY_POLICY_FLAG)
                val isCreator = data.optBoolean(KEY_IS_CREATOR, false)
                val singleLineTitle = data.optString(KEY_SINGLE_LINE_TITLE)
                // optBoolean with no fallback yields false for a missing key, so hasEdited and
                // isNewCreate behave like isCreator.
                val hasEdited = data.optBoolean(KEY_HAS_EDITED)
                val isNewCreate = data.optBoolean(KEY_IS_NEW_CREATE)
                val groupCode = data.optString(KEY_GROUP_CODE)
                val domainId = data.optString(KEY_DOMAIN_ID)
                val padId = data.optString(KEY_PAD_ID)
                // optString returns an empty string for a missing key, so an absent field and an
                // empty one both leave the key out of the Bundle. For example,
                // {"title":"A","desc":""} puts title "A", no desc, and editable true with the
                // three other booleans false.
                if (!coverUrl.isNullOrEmpty()) {
                    putString(KEY_COVER_URL, coverUrl)
                }
                if (!docsType.isNullOrEmpty()) {
                    putString(KEY_DOCS_TYPE, docsType)
                }
                if (!miniProgramImageUrl.isNullOrEmpty()) {
                    putString(KEY_MINI_PROGRAM_IMAGE_URL, miniProgramImageUrl)
                }
                if (!sourceNameReadInJoy.isNullOrEmpty()) {
                    putString(KEY_SOURCE_NAME_FOR_READINJOY, sourceNameReadInJoy)
                }
                if (!articleIdReadInJoy.isNullOrEmpty()) {
                    putString(KEY_ARTICLE_ID_FOR_READINJOY, articleIdReadInJoy)
                }
                if (!singleLineTitle.isNullOrEmpty()) {
                    putString(KEY_SINGLE_LINE_TITLE, singleLineTitle)
                }
                // The boolean keys are written unconditionally, so the Bundle always holds
                // editable, isCreator, contentEdited and isNewCreate, even when the page sent none
                // of them.
                putBoolean(KEY_EDITABLE_FLAG, editable)
                putBoolean(KEY_IS_CREATOR, isCreator)
                if (!policy.isNullOrEmpty()) {
                    putString(KEY_POLICY_FLAG, policy)
                }
                putBoolean(KEY_HAS_EDITED, hasEdited)
                putBoolean(KEY_IS_NEW_CREATE, isNewCreate)
                if (!groupCode.isNullOrEmpty()) {
                    putString(KEY_GROUP_CODE, groupCode)
                }
                if (!domainId.isNullOrEmpty()) {
                    putString(KEY_DOMAIN_ID, domainId)
                }
                if (!padId.isNullOrEmpty()) {
                    putString(KEY_PAD_ID, padId)
                }
                if (!title.isNullOrEmpty()) {
                    putString(KEY_TITLE, title)
                }
                if (!desc.isNullOrEmpty()) {
                    putString(KEY_DESC, desc)
                }
                if (!shareUrl.isNullOrEmpty()) {
                    putString(KEY_SHARE_URL, shareUrl)
                }
                if (!imageUrl.isNullOrEmpty()) {
                    putString(KEY_IMAGE_URL, imageUrl)
                }
            } catch (e: JSONException) {
                QLog.e(TAG, e.message, e)
            }
        }
        // After the Bundle is filled the handler returns false, whereas the no-data path above
        // returns true.
        return false
    }
    // endregion BasicOperation

    companion object {
        private const val TAG = "QApiWebViewPlugin"

        //JS调用setShareInfo传入参数的key
        private const val KEY_TITLE = "title"
        private const val KEY_DESC = "desc"
        private const val KEY_SHARE_URL = "share_url"
        private const val KEY_IMAGE_URL = "image_url"
        /**
         * Several constant names differ from their JSON keys: KEY_DOCS_TYPE reads "type",
         * KEY_HAS_EDITED reads "contentEdited" and KEY_PAD_ID reads "localPadId".
         */
        private const val KEY_DOCS_TYPE = "type"
        private const val KEY_MINI_PROGRAM_IMAGE_URL = "miniprogram_image_url"
        private const val KEY_COVER_URL = "cover_url"
        private const val KEY_SOURCE_NAME_FOR_READINJOY = "source_name"
        private const val KEY_ARTICLE_ID_FOR_READINJOY = "article_id"
        private const val KEY_EDITABLE_FLAG = "editable"
        private const val KEY_POLICY_FLAG = "policy"
        private const val KEY_IS_CREATOR = "isCreator"
        private const val KEY_SINGLE_LINE_TITLE = "singleLineTitle"
        private const val KEY_HAS_EDITED = "contentEdited"
        private const val KEY_IS_NEW_CREATE = "isNewCreate"
        private const val KEY_GROUP_CODE = "groupCode"
        private const val KEY_DOMAIN_ID = "domainId"
        private const val KEY_PAD_ID = "localPadId"
    }
}
