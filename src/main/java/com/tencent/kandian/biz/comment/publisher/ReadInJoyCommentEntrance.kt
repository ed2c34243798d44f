package com.tencent.kandian.biz.comment.publisher

import android.app.Activity
import android.app.AlertDialog
import android.text.InputFilter
import android.widget.EditText
import com.tencent.kandian.biz.comment.publisher.requestparam.CommentEditorParam
import com.tencent.kandian.biz.comment.publisher.util.CommentEditorResultReceiver

/**
 * Opens the comment editor over [Activity]: a text box with the param's hint, prefilled text and input limit; the
 * written text (confirm) or the cancel goes back to the receiver.
 */
object ReadInJoyCommentEntrance {

    @JvmStatic
    fun startForResult(activity: Activity, param: CommentEditorParam, receiver: CommentEditorResultReceiver) {
        val input = EditText(activity).apply {
            hint = param.hint
            filters = arrayOf(InputFilter.LengthFilter(param.maxInputLength))
            setText(param.defaultText)
        }
        AlertDialog.Builder(activity)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                param.editorResult.content = input.text.toString()
                receiver.onReceiveCommentEditorResult(param, false)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> receiver.onReceiveCommentEditorResult(param, true) }
            .setOnCancelListener { receiver.onReceiveCommentEditorResult(param, true) }
            .show()
    }
}
