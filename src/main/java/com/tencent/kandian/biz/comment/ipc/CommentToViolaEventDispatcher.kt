/*
 * Sends comment events as JSON to one registered callback, reached through the shared INSTANCE.
 * Each event method builds the common rowKey, result and type object, adds its own fields, and
 * hands it to the callback. If no callback is set, the event is dropped without error. Only the
 * panel-close event passes true for needUnregister.
 */
package com.tencent.kandian.biz.comment.ipc

import org.json.JSONObject

/**
 * @ClassName CommentToViolaEventDispatcher
 * @Description 处理事件
 **/
class CommentToViolaEventDispatcher {

    companion object {
        val INSTANCE: CommentToViolaEventDispatcher = CommentToViolaEventDispatcher()
    }

    var mInvokeJsCallback: CommentToViolaInvokeJsCallback? = null

    /**
     * The result field is always "success"; nothing in this class reports a failure.
     */
    fun getCommonResultJson(rowKey: String, action: String): JSONObject {
        return JSONObject().also {
            it.put("rowKey", rowKey)
            it.put("result", "success")
            it.put("type", action)
        }
    }

    fun onCommentDelete(rowKey: String, commentId: String, action: String) {
        // The JSON is built inside let, so nothing is built when the callback is null.
        mInvokeJsCallback?.let {
            val json = getCommonResultJson(rowKey, action)
            json.put("commentId", commentId)
            it.invokeJs(
                json,
                false
            )
        }
    }

    fun onCommentPanelClose(rowKey: String, action: String) {
        mInvokeJsCallback?.let {
            val json = getCommonResultJson(rowKey, action)
            it.invokeJs(
                json,
                true
            )
        }
    }

    fun onCommentSend(rowKey: String, content: String, level: String, commentId: String, action: String) {
        mInvokeJsCallback?.let {
            val json = getCommonResultJson(rowKey, action)
            json.put("commentId", commentId)
            json.put("commentContent", content)
            // The level is sent as given.
            json.put("firstLevelComment", level)
            it.invokeJs(
                json,
                false
            )
        }
    }

    /**
     * Passing null stops every later event from reaching any callback.
     */
    fun setInvokeJsCallback(invokeJsCallback: CommentToViolaInvokeJsCallback?) {
        mInvokeJsCallback = invokeJsCallback
    }
}
