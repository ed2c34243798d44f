/*
 * Opens an image preview for a web page under the "media" path. showPicture turns the page's
 * imageIDs array into a list of strings. It hands that list, the start index and whether to show
 * numbering to the troop avatar wall preview screen through JumpUtils.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.biz.browser.plugin.BaseWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.common.utils.JumpUtils
import com.tencent.kandian.biz.troop.TroopAvatarWallPreviewActivitySetting
import com.tencent.kandian.log.QLog
import kotlin.reflect.KFunction
import org.json.JSONArray
import org.json.JSONObject

class MediaWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {

    override fun getInterestedPath(): List<String> = listOf("media")

    override fun getMethodMap(): Map<String, KFunction<Boolean>> = mapOf(
            Pair("showPicture", ::showPicture)
        )

    // 参数如下：
    // var params = {
    //      index: index(可选默认为0),
    //      isNotShowIndex: true(是否隐藏图片序号,可选默认为true),
    //      imageIDs: []
    // }
    private fun showPicture(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#showPicture: param=$param")

        val activity = pluginEngine?.activity
        if (activity == null || activity.isFinishing) {
            QLog.i(TAG, "#showPicture: activity.isFinishing")
            return true
        }

        val data = BaseWebViewPlugin.getDataWithOnlyOneArg(param) ?: return true

        val callback = data.optString("callback")
        val imageList: JSONArray? = data.optJSONArray(KEY_IMAGE_IDS)
        // index defaults to 0 when absent or not a number. isNotShowIndex defaults to true, so
        // numbering is hidden unless the page passes false. For example, index 1 with
        // isNotShowIndex false starts on the second image and shows its number.
        val index = data.optInt(KEY_INDEX)
        val isNotShowIndex = data.optBoolean(KEY_IS_NOT_SHOW_INDEX, true)

        // A missing or empty array ends the call without invoking the callback.
        if (imageList == null || imageList.length() == 0) {
            QLog.i(TAG, "imageList is null or length is 0")
            return true
        }

        val list = ArrayList<String>()
        for (i in 0 until imageList.length()) {
            list.add(imageList.optString(i))
        }

        val setting = TroopAvatarWallPreviewActivitySetting(
            pathList = list,
            index = index,
            showIndex = !isNotShowIndex
        )
        JumpUtils.openTroopAvatarWallPreviewActivity(activity, 100, setting)

        // The callback gets an empty object right after the preview is launched, not when it
        // closes.
        callJs(callback, "{}")

        return true
    }

    companion object {
        private const val TAG = "MediaWebViewPlugin"

        private const val KEY_IMAGE_IDS = "imageIDs"
        private const val KEY_INDEX = "index"
        private const val KEY_IS_NOT_SHOW_INDEX = "isNotShowIndex"
    }
}
