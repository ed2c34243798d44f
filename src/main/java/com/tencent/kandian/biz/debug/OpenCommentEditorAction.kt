/*
 * Debug menu click handler that opens the comment editor with a hint, prefilled text, an input
 * length cap of 200, the at and topic features forced hidden, and a comment scene. When the editor
 * returns, the receiver only writes the cancel flag, content and rptDataList of the result to the
 * debug log.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.comment.publisher.ReadInJoyCommentEntrance
import com.tencent.kandian.biz.comment.publisher.requestparam.CommentEditorCommentSceneParam
import com.tencent.kandian.biz.comment.publisher.requestparam.CommentEditorParam
import com.tencent.kandian.biz.comment.publisher.util.CommentEditorResultReceiver
import com.tencent.kandian.log.QLog

class OpenCommentEditorAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cast throws ClassCastException if the menu group's context is not a DebugActivity,
        // so this action works only from that screen.
        val context = debugMenuGroup.context as DebugActivity
        val editorParam = CommentEditorParam().apply {
            setHint("请输入文字")
            setDefaultText("啦啦啦")
            setMaxInputLength(200)
            setForceHideAt(true)
            setForceHideTopic(true)
            sceneParam = CommentEditorCommentSceneParam()
        }
        ReadInJoyCommentEntrance.startForResult(context, editorParam, object : CommentEditorResultReceiver {
            override fun onReceiveCommentEditorResult(data: CommentEditorParam, cancel: Boolean) {
                QLog.d("---", "cancenl=$cancel, content=${data.editorResult.content}, rptData=${data.editorResult.rptDataList}")
            }
        })
    }
}
