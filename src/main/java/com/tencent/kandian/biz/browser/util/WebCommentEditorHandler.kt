package com.tencent.kandian.biz.browser.util

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.widget.EditText
import org.json.JSONObject

/**
 * The native comment editor a web page opens (JS bridge `readinjoy.showCommentEditorNative`): a text box whose
 * hint is the page's "placeholder"; the typed comment, or the cancel, goes back to the page's callback as
 * `{"retCode": 0, "comment": text}` or `{"retCode": -1}`.
 */
object WebCommentEditorHandler {

    class OpenEditorParams {
        var activity: Activity? = null
        var jsonObject: JSONObject? = null
        var editorScene: Int = 0
        var callback: String? = null
        var extras: Bundle? = null
    }

    interface EditorResultReceiver {
        fun invokeJsCallback(jsCallback: String?, data: Any?)
    }

    fun openPublisher(params: OpenEditorParams, receiver: EditorResultReceiver) {
        val activity = params.activity ?: return
        val input = EditText(activity).apply { hint = params.jsonObject?.optString("placeholder").orEmpty() }
        AlertDialog.Builder(activity)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                receiver.invokeJsCallback(params.callback,
                    JSONObject().put("retCode", 0).put("comment", input.text.toString()))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                receiver.invokeJsCallback(params.callback, JSONObject().put("retCode", -1))
            }
            .setOnCancelListener {
                receiver.invokeJsCallback(params.callback, JSONObject().put("retCode", -1))
            }
            .show()
    }
}
