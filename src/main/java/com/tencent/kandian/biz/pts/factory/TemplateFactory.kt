package com.tencent.kandian.biz.pts.factory

import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.TemplateBean
import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.ViewBean
import com.tencent.kandian.base.ktx.getAppContext
import com.tencent.kandian.log.QLog
import org.json.JSONObject

/**
 * The card templates of one Proteus business ([bid]): each style is a view description that the
 * package lists in its manifest (`proteus/<bid>/manifest`, files `styles/<style>.geojson` of the
 * app's assets). A card's data names its style under `style_ID`.
 */
class TemplateFactory(val bid: String, private val styles: Map<String, ViewBean>) {

    /** The template of the style that [data] names, with [data] bound; null when the package has no such style. */
    fun getTemplateBean(data: JSONObject?): TemplateBean? {
        val style = data?.optString(KEY_STYLE_ID).orEmpty()
        val viewBean = styles[style] ?: return null
        return TemplateBean(style, viewBean).apply { bindData(data) }
    }

    companion object {
        private const val TAG = "TemplateFactory"
        private const val KEY_STYLE_ID = "style_ID"
        private const val EXTENSION = ".geojson"
        private val factories = HashMap<String, TemplateFactory>()

        /** The factory of [bid], loaded once and then kept when [useCache] is set. */
        @JvmStatic
        @Synchronized
        fun getInstance(bid: String, useCache: Boolean): TemplateFactory? {
            if (useCache) factories[bid]?.let { return it }
            val factory = load(bid) ?: return null
            if (useCache) factories[bid] = factory
            return factory
        }

        private fun load(bid: String): TemplateFactory? = try {
            val assets = getAppContext().assets
            val folder = "proteus/$bid"
            val files = assets.open("$folder/manifest").bufferedReader().use { it.readLines() }
            val styles = HashMap<String, ViewBean>()
            files.filter { it.endsWith(EXTENSION) }.forEach { file ->
                val text = assets.open("$folder/$file").bufferedReader().use { it.readText() }
                styles[file.substringAfterLast('/').removeSuffix(EXTENSION)] = parseViewBean(JSONObject(text))
            }
            TemplateFactory(bid, styles)
        } catch (e: Exception) {
            QLog.d(TAG, 1, "no templates for $bid: ${e.message}")
            null
        }

        /**
         * A view description: `{"view_id": name, "type": "Text" or "Image", "content": text or image name, with
         * `$name` for a value of the card's data, "click": command, "children": [...]}`.
         */
        private fun parseViewBean(json: JSONObject): ViewBean {
            val bean = ViewBean(json.optString("view_id"))
            bean.clickEvent = json.optString("click").takeIf { it.isNotEmpty() }
            bean.type = json.optString("type").takeIf { it.isNotEmpty() }
            bean.content = json.optString("content").takeIf { it.isNotEmpty() }
            val children = json.optJSONArray("children")
            for (i in 0 until (children?.length() ?: 0)) {
                bean.children.add(parseViewBean(children!!.getJSONObject(i)))
            }
            return bean
        }
    }
}
