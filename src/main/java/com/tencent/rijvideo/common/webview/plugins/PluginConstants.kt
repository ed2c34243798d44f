/*
 * Collects string key names used by the plugins in this package for callback ids, titles, results
 * and targeting fields.
 */
package com.tencent.rijvideo.common.webview.plugins

object PluginConstants {
    const val CALLBACK_ID = "callbackId"
    const val SHOW_MEDAL_ICON = "showMedalIcon"
    const val TITLE = "title"
    const val RESULT = "result"
    const val TARGET_TYPE = "targetType"
    const val OPERATION_TYPE = "operationType"
    const val ROW_KEY = "rowkey"
    const val CHANNEL_TYPE = "channelType"
}
